/*
 * Defines two HTTP GET routes on the receiving object. The first lists a category's products,
 * filtered by an optional keyword or sorted by creation time, and paginated ten per page. The
 * second shows one product of a category. Each route answers through respond_to with HTML from a
 * haml view, JSON that can be wrapped in a callback, and XML; the listing also offers an RSS 2.0
 * feed built with an XML builder. Route handlers and format bodies are separate static block
 * methods that all receive the one instance whose constructor filled the call-site and string
 * tables, and they pass state through instance variables (@category, @products, @product) and
 * through block-scope slots holding page, format, xml and product.
 */
package lib.controllers;

import org.jruby.Ruby;
import org.jruby.RubyFixnum;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyString;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.ast.executable.RuntimeCache;
import org.jruby.exceptions.JumpException;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Block;
import org.jruby.runtime.DynamicScope;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;

/**
 * Script object whose tables (call sites, strings, symbols, cached variables and constants) are
 * shared by every static block method below through the recv parameter, so one instance must be
 * built before any block runs.
 */
public class categories_products_controller extends AbstractScript {
    /**
     * Records the Ruby file path and the given line on the thread context, so errors and
     * backtraces point at that location.
     */
    private static void setPosition(ThreadContext context, int line) {
        context.setFileAndLine("lib/controllers/categories_products_controller.rb", line);
    }

    /**
     * Sets the reported filename and a fresh runtime cache, then fills the tables that the
     * numbered getters read; the getters are only valid after this constructor has finished.
     */
    public  categories_products_controller() {
        this.filename = "lib/controllers/categories_products_controller.rb";
        this.runtimeCache = new RuntimeCache();
        // The descriptor lists, in order, the method name for every call-site index used below,
        // each followed by a call-type letter: get is site 0, paginate site 16, the second get
        // site 57 and the last to_xml site 76. Inserting or removing a name shifts every later
        // getCallSite number.
        initFromDescriptor("get\uFFFFF\uFFFFfind\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFcount\uFFFFN\uFFFFproducts\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFwith_keyword\uFFFFN\uFFFFproducts\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFForder\uFFFFN\uFFFFproducts\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFpaginate\uFFFFN\uFFFFrespond_to\uFFFFF\uFFFFhtml\uFFFFN\uFFFFhaml\uFFFFF\uFFFFjson\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFto_json\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFto_json\uFFFFN\uFFFFxml\uFFFFN\uFFFFto_xml\uFFFFN\uFFFFrss\uFFFFN\uFFFFbuilder\uFFFFF\uFFFFinstruct!\uFFFFN\uFFFFrss\uFFFFN\uFFFFchannel\uFFFFN\uFFFFtitle\uFFFFN\uFFFFname\uFFFFN\uFFFFdescription\uFFFFN\uFFFFname\uFFFFN\uFFFFlink\uFFFFN\uFFFFport\uFFFFN\uFFFFeach\uFFFFN\uFFFFitem\uFFFFN\uFFFFtitle\uFFFFN\uFFFFname\uFFFFN\uFFFFlink\uFFFFN\uFFFFport\uFFFFN\uFFFFid\uFFFFN\uFFFFdescription\uFFFFN\uFFFFdescription\uFFFFN\uFFFFpubDate\uFFFFN\uFFFFrfc822\uFFFFN\uFFFFparse\uFFFFN\uFFFFto_s\uFFFFN\uFFFFcreated_at\uFFFFN\uFFFFguid\uFFFFN\uFFFFport\uFFFFN\uFFFFid\uFFFFN\uFFFFget\uFFFFF\uFFFFfind\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFfind\uFFFFN\uFFFFproducts\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFrespond_to\uFFFFF\uFFFFhtml\uFFFFN\uFFFFhaml\uFFFFF\uFFFFjson\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFto_json\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFto_json\uFFFFN\uFFFFxml\uFFFFN\uFFFFto_xml\uFFFFN\uFFFF\000\011\001\000\011\000\000\017\007\020\000\000\011\001");
        // Encoding slot 0 must be set before the byte lists below, because each of them reads it
        // through getEncoding0.
        setEncoding(0, "ASCII-8BIT");
        // Slot numbers match getString0 to getString8: slots 0 and 8 are the route patterns, 1 the
        // default sort order, 2 and 3 the XML and RSS version values, and 4 to 7 fixed prefixes
        // joined into feed text and links.
        setByteList(4, "QED Products in ", getEncoding0());
        setByteList(3, "2.0", getEncoding0());
        setByteList(1, "created_at desc", getEncoding0());
        setByteList(7, "/products/", getEncoding0());
        setByteList(5, "Products within ", getEncoding0());
        setByteList(6, "http://localhost:", getEncoding0());
        setByteList(2, "1.0", getEncoding0());
        setByteList(8, "/categories/:category_id/products/:id", getEncoding0());
        setByteList(0, "/categories/:id/products", getEncoding0());
    }

    /**
     * Registers both routes in order by calling get on self, each time with a path pattern and a
     * handler block; the handler blocks run later, once per matching request, not at registration.
     */
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0)
    public static IRubyObject __file__(categories_products_controller recv, ThreadContext context, IRubyObject self, IRubyObject[] args, Block blockArg) {
        // Listing route: the pattern from string slot 0 is bound to block_0, whose body is cached
        // under block index 10.
        recv.getCallSite0().callIter(context, self, self, recv.getString0(context.runtime, 32), RuntimeHelpers.createBlock(context, self, recv.getBlockBody(context, 10, "block_0$RUBY$__file__,-1,page,false,0,lib/controllers/categories_products_controller.rb,3,false")));
        // Detail route: the pattern from string slot 8 is bound to block_11; the value of this
        // second get call becomes the result of loading the script.
        return recv.getCallSite(57).callIter(context, self, self, recv.getString8(context.runtime, 32), RuntimeHelpers.createBlock(context, self, recv.getBlockBody(context, 15, "block_11$RUBY$__file__,-1,,false,0,lib/controllers/categories_products_controller.rb,51,false")));
    }

    /**
     * Instance entry point that hands this object to the static version as recv, so both share the
     * same tables.
     */
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block blockArg) {
        return __file__(this, context, self, args, blockArg);
    }
    /**
     * Listing handler. Loads the category, builds the product list and pages it, then hands off to
     * respond_to.
     */
    public static IRubyObject block_0$RUBY$__file__(categories_products_controller recv, org.jruby.runtime.ThreadContext context, IRubyObject self, IRubyObject arg0, Block blk) {
        DynamicScope blkScope = context.getCurrentScope();
        // Slot zero of this block scope is the local page; it starts as nil and is filled before
        // paginate reads it.
        blkScope.setValueZeroDepthZero(context.nil);
        RuntimeHelpers.processBlockArgument(context.runtime, blk);

        // A Ruby redo raised inside the body is caught and the loop runs the whole body again from
        // the top; a normal return leaves the loop.
        while (true) {
            try {
                // @category becomes Category.find(params[:id]); every later step reads this
                // variable.
                recv.setVariable0(context.runtime, "@category", self, recv.getCallSite1().call(context, self, recv.getConstant0(context, "Category"), recv.getCallSite2().call(context, self, recv.getCallSite3().call(context, self, self), recv.getSymbol0(context.runtime, "id"))));
                recv.setVariable1(context.runtime, "@per_page", self, recv.getFixnum0(context.runtime, 10));
                // The count is taken on the category's full product association, before any
                // keyword filter or paging, so it counts all products of the category rather than
                // the page shown.
                recv.setVariable2(context.runtime, "@products_count", self, recv.getCallSite4().call(context, self, recv.getCallSite5().call(context, self, recv.getVariable0(context.runtime, "@category", self))));
                // When params[:keyword] is truthy, the products are narrowed with
                // with_keyword(keyword); otherwise they are ordered by "created_at desc". An empty
                // keyword string is still truthy in Ruby and so takes the with_keyword branch.
                recv.setVariable3(context.runtime, "@products", self, recv.getCallSite6().call(context, self, recv.getCallSite7().call(context, self, self), recv.getSymbol1(context.runtime, "keyword")).isTrue() ? recv.getCallSite8().call(context, self, recv.getCallSite9().call(context, self, recv.getVariable1(context.runtime, "@category", self)), recv.getCallSite(10).call(context, self, recv.getCallSite(11).call(context, self, self), recv.getSymbol1(context.runtime, "keyword"))) : recv.getCallSite(12).call(context, self, recv.getCallSite(13).call(context, self, recv.getVariable2(context.runtime, "@category", self)), recv.getString1(context.runtime, 32)));
                // page defaults to 1 when the "page" param is missing
                IRubyObject page;
                // Only nil or false fall back to the integer 1. A given value such as "3" is
                // passed on unchanged as a string, not converted to a number.
                if ((page = recv.getCallSite(14).call(context, self, recv.getCallSite(15).call(context, self, self), recv.getSymbol2(context.runtime, "page"))).isTrue()) {
                } else {
                    page = RubyFixnum.one(context.runtime);
                }
                // Storing page in the block slot is what makes it readable on the next line
                // through getValueZeroDepthZeroOrNil.
                blkScope.setValueZeroDepthZero(page);
                recv.setVariable4(context.runtime, "@products", self, recv.getCallSite(16).call(context, self, recv.getVariable3(context.runtime, "@products", self), blkScope.getValueZeroDepthZeroOrNil(context.nil), recv.getVariable4(context.runtime, "@per_page", self)));
                // Picks the response format with block_1, which receives the format object as its
                // single argument.
                return recv.getCallSite(17).callIter(context, self, self, RuntimeHelpers.createBlock(context, self, recv.getBlockBody9(context, "block_1$RUBY$__file__,1,format,false,2,lib/controllers/categories_products_controller.rb,17,false")));
            } catch (JumpException.RedoJump jump) {
            }
        }
    }

    /**
     * Format selector for the listing. The format object is kept in slot zero and each format's
     * body is a separate block.
     */
    public static IRubyObject block_1$RUBY$__file__(categories_products_controller recv, org.jruby.runtime.ThreadContext context, IRubyObject self, IRubyObject arg0, Block blk) {
        DynamicScope blkScope = context.getCurrentScope();
        blkScope.setValueZeroDepthZero(context.nil);
        RuntimeHelpers.processBlockArgument(context.runtime, blk);
        blkScope.setValueZeroDepthZero(arg0);
        // HTML renders the haml view named category_products.
        recv.getCallSite(18).callIter(context, self, blkScope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, recv.getBlockBody0(context, "block_2$RUBY$__file__,-1,,false,0,lib/controllers/categories_products_controller.rb,18,true")));
        // JSON body (block_3) can wrap the output in a callback.
        recv.getCallSite(20).callIter(context, self, blkScope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, recv.getBlockBody1(context, "block_3$RUBY$__file__,-1,,false,0,lib/controllers/categories_products_controller.rb,21,false")));
        // XML is the paginated @products rendered with to_xml.
        recv.getCallSite(27).callIter(context, self, blkScope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, recv.getBlockBody2(context, "block_4$RUBY$__file__,-1,,false,0,lib/controllers/categories_products_controller.rb,24,true")));
        // RSS builds the feed through builder, with block_5 producing the document.
        return recv.getCallSite(29).callIter(context, self, blkScope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, recv.getBlockBody8(context, "block_5$RUBY$__file__,-1,,false,0,lib/controllers/categories_products_controller.rb,25,false")));
    }

    /**
     * HTML body for the listing: renders the category_products haml template with self as
     * receiver.
     */
    public static IRubyObject block_2$RUBY$__file__(categories_products_controller recv, org.jruby.runtime.ThreadContext context, IRubyObject self, IRubyObject arg0, Block blk) {
        DynamicScope blkScope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, blk);
        return recv.getCallSite(19).call(context, self, self, recv.getSymbol3(context.runtime, "category_products"));
    }

    /**
     * JSON body for the listing; the redo loop works as in block_0.
     */
    public static IRubyObject block_3$RUBY$__file__(categories_products_controller recv, org.jruby.runtime.ThreadContext context, IRubyObject self, IRubyObject arg0, Block blk) {
        DynamicScope blkScope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, blk);

        while (true) {
            try {
                // A truthy params[:callback] gives @products.to_json(callback: value), so the
                // caller receives callback-wrapped output; otherwise plain to_json is returned.
                return recv.getCallSite(21).call(context, self, recv.getCallSite(22).call(context, self, self), recv.getSymbol4(context.runtime, "callback")).isTrue() ? recv.getCallSite(23).call(context, self, recv.getVariable5(context.runtime, "@products", self), RuntimeHelpers.constructHash(context.runtime, recv.getSymbol4(context.runtime, "callback"), recv.getCallSite(24).call(context, self, recv.getCallSite(25).call(context, self, self), recv.getSymbol4(context.runtime, "callback")))) : recv.getCallSite(26).call(context, self, recv.getVariable6(context.runtime, "@products", self));
            } catch (JumpException.RedoJump jump) {
            }
        }
    }

    public static IRubyObject block_4$RUBY$__file__(categories_products_controller recv, org.jruby.runtime.ThreadContext context, IRubyObject self, IRubyObject arg0, Block blk) {
        DynamicScope blkScope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, blk);
        return recv.getCallSite(28).call(context, self, recv.getVariable7(context.runtime, "@products", self));
    }

    /**
     * RSS body: calls builder on self with block_6, which gets the XML builder object as its
     * parameter.
     */
    public static IRubyObject block_5$RUBY$__file__(categories_products_controller recv, org.jruby.runtime.ThreadContext context, IRubyObject self, IRubyObject arg0, Block blk) {
        DynamicScope blkScope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, blk);
        return recv.getCallSite(30).callIter(context, self, self, RuntimeHelpers.createBlock(context, self, recv.getBlockBody7(context, "block_6$RUBY$__file__,1,xml,false,2,lib/controllers/categories_products_controller.rb,26,false")));
    }

    /**
     * Builds the feed root. The builder object is kept in slot zero so nested blocks can reach it
     * through their captured parent scopes.
     */
    public static IRubyObject block_6$RUBY$__file__(categories_products_controller recv, org.jruby.runtime.ThreadContext context, IRubyObject self, IRubyObject arg0, Block blk) {
        DynamicScope blkScope = context.getCurrentScope();
        blkScope.setValueZeroDepthZero(context.nil);
        RuntimeHelpers.processBlockArgument(context.runtime, blk);
        blkScope.setValueZeroDepthZero(arg0);
        // Writes the XML declaration with version taken from string slot 2.
        recv.getCallSite(31).call(context, self, blkScope.getValueZeroDepthZeroOrNil(context.nil), recv.getSymbol5(context.runtime, "xml"), RuntimeHelpers.constructHash(context.runtime, recv.getSymbol6(context.runtime, "version"), recv.getString2(context.runtime, 32)));
        // Opens the rss element with a version attribute from string slot 3; its children come
        // from block_7.
        return recv.getCallSite(32).callIter(context, self, blkScope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.constructHash(context.runtime, recv.getSymbol6(context.runtime, "version"), recv.getString3(context.runtime, 32)), RuntimeHelpers.createBlock(context, self, recv.getBlockBody6(context, "block_7$RUBY$__file__,-1,,false,0,lib/controllers/categories_products_controller.rb,28,false")));
    }

    /**
     * Opens the channel element. The builder lives one scope up, in block_6's slot zero.
     */
    public static IRubyObject block_7$RUBY$__file__(categories_products_controller recv, org.jruby.runtime.ThreadContext context, IRubyObject self, IRubyObject arg0, Block blk) {
        DynamicScope blkScope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, blk);
        return recv.getCallSite(33).callIter(context, self, blkScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, recv.getBlockBody5(context, "block_8$RUBY$__file__,-1,,false,0,lib/controllers/categories_products_controller.rb,29,false")));
    }

    /**
     * Channel contents. The builder is two captured scopes up (block_8 to block_7 to block_6);
     * adding or removing a block level in between would change this hop count.
     */
    public static IRubyObject block_8$RUBY$__file__(categories_products_controller recv, org.jruby.runtime.ThreadContext context, IRubyObject self, IRubyObject arg0, Block blk) {
        DynamicScope blkScope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, blk);

        while (true) {
            try {
                // Title is the prefix from string slot 4 followed by @category.name. The 20 given
                // to newStringLight is only a starting capacity, and the string grows as text is
                // appended.
                recv.getCallSite(34).call(context, self, blkScope.getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), RubyString.newStringLight(context.runtime, 20).append(recv.getString4(context.runtime, 32)).append(recv.getCallSite(35).call(context, self, recv.getVariable8(context.runtime, "@category", self)).asString()));
                // Description is the prefix from string slot 5 followed by the category name.
                recv.getCallSite(36).call(context, self, blkScope.getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), RubyString.newStringLight(context.runtime, 20).append(recv.getString5(context.runtime, 32)).append(recv.getCallSite(37).call(context, self, recv.getVariable9(context.runtime, "@category", self)).asString()));
                // Link is the prefix from string slot 6 followed by Sinatra::Application.port.
                // checkIsModule requires the Sinatra constant to be a module before Application is
                // read from it.
                recv.getCallSite(38).call(context, self, blkScope.getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), RubyString.newStringLight(context.runtime, 20).append(recv.getString6(context.runtime, 32)).append(recv.getCallSite(39).call(context, self, recv.getConstantFrom2(RuntimeHelpers.checkIsModule(recv.getConstant1(context, "Sinatra")), context, "Application")).asString()));
                // Iterates the already paginated @products, so the feed lists only the current
                // page's products and not the whole category; each one goes to block_9.
                return recv.getCallSite(40).callIter(context, self, recv.getVariable(context.runtime, 10, "@products", self), RuntimeHelpers.createBlock(context, self, recv.getBlockBody4(context, "block_9$RUBY$__file__,1,product,false,2,lib/controllers/categories_products_controller.rb,34,false")));
            } catch (JumpException.RedoJump jump) {
            }
        }
    }

    /**
     * Per-product step. The product is kept in slot zero, and one item element is opened for it.
     */
    public static IRubyObject block_9$RUBY$__file__(categories_products_controller recv, org.jruby.runtime.ThreadContext context, IRubyObject self, IRubyObject arg0, Block blk) {
        DynamicScope blkScope = context.getCurrentScope();
        blkScope.setValueZeroDepthZero(context.nil);
        RuntimeHelpers.processBlockArgument(context.runtime, blk);
        blkScope.setValueZeroDepthZero(arg0);
        // The builder is three scopes up here, because this block adds one more level above
        // block_8.
        return recv.getCallSite(41).callIter(context, self, blkScope.getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, recv.getBlockBody3(context, "block_10$RUBY$__file__,-1,,false,0,lib/controllers/categories_products_controller.rb,35,true")));
    }

    /**
     * Item contents. The product is one captured scope up (block_9) and the builder four scopes up
     * (block_6).
     */
    public static IRubyObject block_10$RUBY$__file__(categories_products_controller recv, org.jruby.runtime.ThreadContext context, IRubyObject self, IRubyObject arg0, Block blk) {
        DynamicScope blkScope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, blk);
        // Item title is the product's name.
        recv.getCallSite(42).call(context, self, blkScope.getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), recv.getCallSite(43).call(context, self, blkScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil)));
        // The link joins the string slot 6 prefix, the application port, "/products/" and the
        // product id. With port 4567 and id 12 the text after the prefix is "4567/products/12".
        recv.getCallSite(44).call(context, self, blkScope.getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), RubyString.newStringLight(context.runtime, 40).append(recv.getString6(context.runtime, 32)).append(recv.getCallSite(45).call(context, self, recv.getConstantFrom4(RuntimeHelpers.checkIsModule(recv.getConstant3(context, "Sinatra")), context, "Application")).asString()).append(recv.getString7(context.runtime, 32)).append(recv.getCallSite(46).call(context, self, blkScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil)).asString()));
        // Item description is the product's description.
        recv.getCallSite(47).call(context, self, blkScope.getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), recv.getCallSite(48).call(context, self, blkScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil)));
        // pubDate turns created_at into a string, parses it back with Time.parse and formats it
        // with rfc822, so the value must print in a form Time.parse accepts.
        recv.getCallSite(49).call(context, self, blkScope.getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), recv.getCallSite(50).call(context, self, recv.getCallSite(51).call(context, self, recv.getConstant5(context, "Time"), recv.getCallSite(52).call(context, self, recv.getCallSite(53).call(context, self, blkScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil))))));
        return recv.getCallSite(54).call(context, self, blkScope.getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), RubyString.newStringLight(context.runtime, 40).append(recv.getString6(context.runtime, 32)).append(recv.getCallSite(55).call(context, self, recv.getConstantFrom7(RuntimeHelpers.checkIsModule(recv.getConstant6(context, "Sinatra")), context, "Application")).asString()).append(recv.getString7(context.runtime, 32)).append(recv.getCallSite(56).call(context, self, blkScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil)).asString()));
    }

    /**
     * Detail handler: loads the category, then the product within it, then picks the response
     * format.
     */
    public static IRubyObject block_11$RUBY$__file__(categories_products_controller recv, org.jruby.runtime.ThreadContext context, IRubyObject self, IRubyObject arg0, Block blk) {
        DynamicScope blkScope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, blk);

        while (true) {
            try {
                // The category comes from params[:category_id], matching the :category_id segment
                // of this route's pattern.
                recv.setVariable5(context.runtime, "@category", self, recv.getCallSite(58).call(context, self, recv.getConstant8(context, "Category"), recv.getCallSite(59).call(context, self, recv.getCallSite(60).call(context, self, self), recv.getSymbol7(context.runtime, "category_id"))));
                // The product is found through @category.products with params[:id], so the lookup
                // is limited to that category's products and not all products.
                recv.setVariable6(context.runtime, "@product", self, recv.getCallSite(61).call(context, self, recv.getCallSite(62).call(context, self, recv.getVariable(context.runtime, 11, "@category", self)), recv.getCallSite(63).call(context, self, recv.getCallSite(64).call(context, self, self), recv.getSymbol0(context.runtime, "id"))));
                // block_12 receives the format object.
                return recv.getCallSite(65).callIter(context, self, self, RuntimeHelpers.createBlock(context, self, recv.getBlockBody(context, 14, "block_12$RUBY$__file__,1,format,false,2,lib/controllers/categories_products_controller.rb,54,false")));
            } catch (JumpException.RedoJump jump) {
            }
        }
    }

    /**
     * Format selector for one product: HTML, JSON and XML, with no RSS branch.
     */
    public static IRubyObject block_12$RUBY$__file__(categories_products_controller recv, org.jruby.runtime.ThreadContext context, IRubyObject self, IRubyObject arg0, Block blk) {
        DynamicScope blkScope = context.getCurrentScope();
        blkScope.setValueZeroDepthZero(context.nil);
        RuntimeHelpers.processBlockArgument(context.runtime, blk);
        blkScope.setValueZeroDepthZero(arg0);
        // HTML renders the haml view named product.
        recv.getCallSite(66).callIter(context, self, blkScope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, recv.getBlockBody(context, 11, "block_13$RUBY$__file__,-1,,false,0,lib/controllers/categories_products_controller.rb,55,true")));
        recv.getCallSite(68).callIter(context, self, blkScope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, recv.getBlockBody(context, 12, "block_14$RUBY$__file__,-1,,false,0,lib/controllers/categories_products_controller.rb,56,false")));
        return recv.getCallSite(75).callIter(context, self, blkScope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, recv.getBlockBody(context, 13, "block_15$RUBY$__file__,-1,,false,0,lib/controllers/categories_products_controller.rb,59,true")));
    }

    /**
     * HTML body for the detail route: renders the product haml template.
     */
    public static IRubyObject block_13$RUBY$__file__(categories_products_controller recv, org.jruby.runtime.ThreadContext context, IRubyObject self, IRubyObject arg0, Block blk) {
        DynamicScope blkScope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, blk);
        return recv.getCallSite(67).call(context, self, self, recv.getSymbol8(context.runtime, "product"));
    }

    /**
     * JSON body for one product, with the same redo loop as the other handlers.
     */
    public static IRubyObject block_14$RUBY$__file__(categories_products_controller recv, org.jruby.runtime.ThreadContext context, IRubyObject self, IRubyObject arg0, Block blk) {
        DynamicScope blkScope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, blk);

        while (true) {
            try {
                // The callback rule is the same as block_3 but applied to @product: a truthy
                // params[:callback] gives to_json(callback: value), otherwise plain to_json.
                return recv.getCallSite(69).call(context, self, recv.getCallSite(70).call(context, self, self), recv.getSymbol4(context.runtime, "callback")).isTrue() ? recv.getCallSite(71).call(context, self, recv.getVariable(context.runtime, 12, "@product", self), RuntimeHelpers.constructHash(context.runtime, recv.getSymbol4(context.runtime, "callback"), recv.getCallSite(72).call(context, self, recv.getCallSite(73).call(context, self, self), recv.getSymbol4(context.runtime, "callback")))) : recv.getCallSite(74).call(context, self, recv.getVariable(context.runtime, 13, "@product", self));
            } catch (JumpException.RedoJump jump) {
            }
        }
    }

    public static IRubyObject block_15$RUBY$__file__(categories_products_controller recv, org.jruby.runtime.ThreadContext context, IRubyObject self, IRubyObject arg0, Block blk) {
        DynamicScope blkScope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, blk);
        return recv.getCallSite(76).call(context, self, recv.getVariable(context.runtime, 14, "@product", self));
    }

    /**
     * Runs the script body once against the given self, so both routes are registered on that
     * object.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, boolean wrap) {
        try {
            // Prepares the load with the wrap flag before __file__ runs.
            RuntimeHelpers.preLoad(context, ",0,0,-2", wrap);
            // The script body takes no arguments and no block, so the empty array and the null
            // block are passed.
            IRubyObject result = categories_products_controller.__file__(this, context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
            return result;
        } finally {
            // postLoad sits in finally, so the load state set by preLoad is undone even when
            // registering a route raises.
            RuntimeHelpers.postLoad(context);
        }
    }

    /**
     * Standalone start: builds the script, a new runtime with the command-line arguments as ARGV,
     * and loads the script at the runtime's top-level self.
     */
    public static void main(String[] args) {
        categories_products_controller script = new categories_products_controller();
        // The class file must be reachable through this class's loader; if getResource returns
        // null, toString throws before any runtime is created.
        String path = categories_products_controller.class.getClassLoader().getResource("lib/controllers/categories_products_controller.class").toString();
        script.setFilename(path);
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        config.setScriptFileName(path);
        // A fresh runtime per run, configured with argv and the resolved script path.
        Ruby runtime = Ruby.newInstance(config);
        // The wrap flag is false, and the routes are registered on the top-level self of the new
        // runtime.
        script.load(runtime.getCurrentContext(), runtime.getTopSelf(), false);
    }
}
