/*
 * Registers six product routes by calling get, put, post and delete on self with a path string and
 * a block, then supplies the blocks that serve them: a paginated listing with an optional keyword
 * filter, an edit form, update, show, create and delete. load runs __file__, which makes the six
 * route calls. Each handler block calls respond_to with a nested block whose format.html,
 * format.json, format.xml or format.rss blocks build the reply. Handlers share state through
 * instance variables on self such as @product, @products and @message. Nested blocks reach outer
 * locals, like the parsed data and the flash message, by walking captured scopes. Strings,
 * symbols, constants and call sites all come from the runtime cache that the constructor fills.
 */
package lib.controllers;

import org.jruby.Ruby;
import org.jruby.RubyBoolean;
import org.jruby.RubyFixnum;
import org.jruby.RubyHash;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyString;
import org.jruby.RubySymbol;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.ast.executable.RuntimeCache;
import org.jruby.exceptions.JumpException;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Block;
import org.jruby.runtime.CallSite;
import org.jruby.runtime.DynamicScope;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;

/**
 * Extends AbstractScript, so one instance carries the runtime cache. The static block methods
 * receive that instance as $self and fetch every call site, string, symbol and constant through it
 * by index.
 */
public class products_controller extends AbstractScript {
    private final static void setPosition(ThreadContext context, int position) {
        context.setFileAndLine("lib/controllers/products_controller.rb", position);
    }

    /**
     * Gives the script its reported file name, then a fresh RuntimeCache, then the descriptor and
     * string table. Every handler below reads from this cache, so all of it must be set before
     * load runs.
     */
    public products_controller() {
        this.filename = "lib/controllers/products_controller.rb";
        runtimeCache = new RuntimeCache();
        // The call sites are created in the order of the method names listed here, so
        // getCallSite(n) further down depends on the nth entry. For example, entries 77 and 78 are
        // the two []= sites used for flash assignment. Inserting or removing an entry shifts every
        // later index.
        initFromDescriptor("get\uFFFFF\uFFFFcount\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFwith_keyword\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFForder\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFpaginate\uFFFFN\uFFFFrespond_to\uFFFFF\uFFFFhtml\uFFFFN\uFFFFnew\uFFFFN\uFFFFhaml\uFFFFF\uFFFFjson\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFto_json\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFto_json\uFFFFN\uFFFFxml\uFFFFN\uFFFFto_xml\uFFFFN\uFFFFrss\uFFFFN\uFFFFbuilder\uFFFFF\uFFFFinstruct!\uFFFFN\uFFFFrss\uFFFFN\uFFFFchannel\uFFFFN\uFFFFtitle\uFFFFN\uFFFFdescription\uFFFFN\uFFFFlink\uFFFFN\uFFFFport\uFFFFN\uFFFFeach\uFFFFN\uFFFFitem\uFFFFN\uFFFFtitle\uFFFFN\uFFFFname\uFFFFN\uFFFFlink\uFFFFN\uFFFFport\uFFFFN\uFFFFid\uFFFFN\uFFFFdescription\uFFFFN\uFFFFdescription\uFFFFN\uFFFFpubDate\uFFFFN\uFFFFrfc822\uFFFFN\uFFFFparse\uFFFFN\uFFFFto_s\uFFFFN\uFFFFcreated_at\uFFFFN\uFFFFguid\uFFFFN\uFFFFport\uFFFFN\uFFFFid\uFFFFN\uFFFFget\uFFFFF\uFFFFfind\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFrespond_to\uFFFFF\uFFFFhtml\uFFFFN\uFFFFhaml\uFFFFF\uFFFFjson\uFFFFN\uFFFFto_json\uFFFFN\uFFFFxml\uFFFFN\uFFFFto_xml\uFFFFN\uFFFFput\uFFFFF\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFparse\uFFFFN\uFFFFread\uFFFFN\uFFFFbody\uFFFFN\uFFFFrequest\uFFFFV\uFFFFfind\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFupdate_attributes\uFFFFN\uFFFFsave\uFFFFN\uFFFFname\uFFFFN\uFFFFrespond_to\uFFFFF\uFFFFhtml\uFFFFN\uFFFFflash\uFFFFV\uFFFF[]=\uFFFFN\uFFFF[]=\uFFFFV\uFFFFredirect\uFFFFF\uFFFFjson\uFFFFN\uFFFFto_json\uFFFFN\uFFFFmerge\uFFFFN\uFFFFattributes\uFFFFN\uFFFFrespond_to\uFFFFF\uFFFFhtml\uFFFFN\uFFFFhaml\uFFFFF\uFFFFjson\uFFFFN\uFFFFstatus\uFFFFF\uFFFFto_json\uFFFFN\uFFFFerrors\uFFFFN\uFFFFget\uFFFFF\uFFFFfind\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFrespond_to\uFFFFF\uFFFFhtml\uFFFFN\uFFFFhaml\uFFFFF\uFFFFjson\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFto_json\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFto_json\uFFFFN\uFFFFxml\uFFFFN\uFFFFto_xml\uFFFFN\uFFFFpost\uFFFFF\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFparse\uFFFFN\uFFFFread\uFFFFN\uFFFFbody\uFFFFN\uFFFFrequest\uFFFFV\uFFFFnew\uFFFFN\uFFFFsave\uFFFFN\uFFFFname\uFFFFN\uFFFFrespond_to\uFFFFF\uFFFFhtml\uFFFFN\uFFFFflash\uFFFFV\uFFFF[]=\uFFFFN\uFFFF[]=\uFFFFV\uFFFFredirect\uFFFFF\uFFFFjson\uFFFFN\uFFFFto_json\uFFFFN\uFFFFmerge\uFFFFN\uFFFFattributes\uFFFFN\uFFFFrespond_to\uFFFFF\uFFFFhtml\uFFFFN\uFFFFcount\uFFFFN\uFFFForder\uFFFFN\uFFFFpaginate\uFFFFN\uFFFFhaml\uFFFFF\uFFFFjson\uFFFFN\uFFFFstatus\uFFFFF\uFFFFto_json\uFFFFN\uFFFFerrors\uFFFFN\uFFFFdelete\uFFFFF\uFFFFfind\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFdestroy\uFFFFN\uFFFFname\uFFFFN\uFFFFrespond_to\uFFFFF\uFFFFhtml\uFFFFN\uFFFFflash\uFFFFV\uFFFF[]=\uFFFFN\uFFFF[]=\uFFFFV\uFFFFredirect\uFFFFF\uFFFFjson\uFFFFN\uFFFFto_json\uFFFFN\uFFFF\000\015\001\000\024\000\000\026\017\047\000\000\017\001");
        // Encoding slot 0 is the one every setByteList call below passes through getEncoding0(),
        // so all cached strings share it.
        setEncoding(0, "ASCII-8BIT");
        // String slots are keyed by the first argument, not by the order of these lines.
        // getStringN(runtime, ...) and getString(runtime, N, ...) return the string at slot N;
        // slot 14 is appended after a product's name when it is deleted.
        setByteList(14, " was deleted.", getEncoding0());
        setByteList(3, "2.0", getEncoding0());
        // Slot 10 is the prefix for the update success message; see the concatenation in block_16.
        setByteList(10, "Updated ", getEncoding0());
        // Slot 12 is passed to status in both failed-save JSON replies.
        setByteList(12, "500", getEncoding0());
        // Slot 0 is both the listing and create route path and the target of every redirect after
        // a successful update, create or delete.
        setByteList(0, "/products", getEncoding0());
        setByteList(4, "QED Products", getEncoding0());
        // Slot 7 is appended after host and port, ahead of the product id, when building RSS item
        // links and guids.
        setByteList(7, "/products/", getEncoding0());
        setByteList(9, "/products/:id", getEncoding0());
        setByteList(6, "http://localhost:", getEncoding0());
        setByteList(8, "/products/:id/edit", getEncoding0());
        setByteList(5, "Products", getEncoding0());
        // Slot 1 is the order argument used for the unfiltered listing and for the listing rebuilt
        // after a failed create.
        setByteList(1, "created_at desc", getEncoding0());
        // Slot 11 is the message for both failed-save branches, in update and in create.
        setByteList(11, "The product was not saved.", getEncoding0());
        setByteList(13, "Created ", getEncoding0());
        setByteList(2, "1.0", getEncoding0());
    }

    /**
     * Runs the six route registrations in order and returns whatever the last one, the delete
     * route, returns.
     */
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0)
    public static IRubyObject __file__(products_controller $self, ThreadContext context, final IRubyObject self, IRubyObject[] $args, Block $block) {
        // Each registration passes self as receiver, a path string from the cache and a block
        // wrapping one static method below. The block-body string names that method and the
        // block's local variables, here just page. This one is the listing on slot 0's path.
        $self.getCallSite0().callIter(context, self, self, $self.getString0(context.runtime, 32), RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 10, "block_0$RUBY$__file__,-1,page,false,0,lib/controllers/products_controller.rb,3,false")));
        // The edit-form route on slot 8's path; its block looks up the product by params[:id].
        $self.getCallSite(50).callIter(context, self, self, $self.getString8(context.runtime, 32), RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 15, "block_11$RUBY$__file__,-1,,false,0,lib/controllers/products_controller.rb,53,false")));
        // The update route on slot 9's path. Its block keeps two locals, data and message, which
        // later nested blocks read from its scope.
        $self.getCallSite(61).callIter(context, self, self, $self.getString9(context.runtime, 32), RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 22, "block_16$RUBY$__file__,-1,data;message,false,0,lib/controllers/products_controller.rb,64,false")));
        // The show route, again on slot 9's path; get and put share the path but differ in verb.
        $self.getCallSite(91).callIter(context, self, self, $self.getString9(context.runtime, 32), RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 27, "block_23$RUBY$__file__,-1,,false,0,lib/controllers/products_controller.rb,94,false")));
        // The create route on slot 0's path, with the same data and message locals as update.
        $self.getCallSite(107).callIter(context, self, self, $self.getString0(context.runtime, 32), RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 34, "block_28$RUBY$__file__,-1,data;message,false,0,lib/controllers/products_controller.rb,107,false")));
        // The delete route; its one local, message, holds the deletion notice.
        return $self.getCallSite(137).callIter(context, self, self, $self.getString9(context.runtime, 32), RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 38, "block_35$RUBY$__file__,-1,message,false,0,lib/controllers/products_controller.rb,140,false")));
    }

    /**
     * Instance form of __file__ that simply forwards to the static method with this script as
     * $self.
     */
    public IRubyObject __file__(ThreadContext context, final IRubyObject self, IRubyObject[] $args, Block $block) {
        return __file__(this, context, self, $args, $block);
    }

    public static IRubyObject block_0$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        // Clears the page local to nil before any code runs, so a redo or an early read never sees
        // a value from an earlier call.
        $scope.setValueZeroDepthZero(context.nil);
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        // A Ruby redo inside the block throws RedoJump. The empty catch drops it and the loop
        // re-runs the body from the top.
        while (true) {
            try {
                // Ten items per page. The same count is hard-coded again where a failed create
                // rebuilds the listing.
                $self.setVariable0(context.runtime, "@per_page", self, $self.getFixnum0(context.runtime, 10));
                // Product.count is taken over all products before any keyword filter, so a
                // filtered page still reports the full total.
                $self.setVariable1(context.runtime, "@products_count", self, $self.getCallSite1().call(context, self, $self.getConstant0(context, "Product")));
                // With params[:keyword] truthy, @products is Product.with_keyword(keyword) and no
                // created_at ordering is applied. Otherwise it is Product.order("created_at
                // desc"). A keyword of "lamp" takes the first branch; a missing keyword takes the
                // second.
                $self.setVariable2(context.runtime, "@products", self, $self.getCallSite2().call(context, self, $self.getCallSite3().call(context, self, self), $self.getSymbol0(context.runtime, "keyword")).isTrue() ? $self.getCallSite4().call(context, self, $self.getConstant1(context, "Product"), $self.getCallSite5().call(context, self, $self.getCallSite6().call(context, self, self), $self.getSymbol0(context.runtime, "keyword"))) : $self.getCallSite7().call(context, self, $self.getConstant2(context, "Product"), $self.getString1(context.runtime, 32)));
                // page defaults to 1 when the parameter is missing
                IRubyObject page = $self.getCallSite8().call(context, self, $self.getCallSite9().call(context, self, self), $self.getSymbol1(context.runtime, "page"));
                // Only nil or false trigger the default. A parameter given as "2", or even "" or
                // "0", is truthy in Ruby and is passed on unchanged as a string.
                if (!page.isTrue()) {
                    page = RubyFixnum.one(context.runtime);
                }
                // Stores page in the block's local slot 0, which the paginate call then reads
                // back.
                $scope.setValueZeroDepthZero(page);
                // Replaces @products with @products.paginate(page, @per_page), so the value chosen
                // above is narrowed before any format block sees it.
                $self.setVariable3(context.runtime, "@products", self, $self.getCallSite(10).call(context, self, $self.getVariable0(context.runtime, "@products", self), $scope.getValueZeroDepthZeroOrNil(context.nil), $self.getVariable1(context.runtime, "@per_page", self)));
                // The respond_to result becomes the route's reply. block_1 receives the format
                // object.
                return $self.getCallSite(11).callIter(context, self, self, RuntimeHelpers.createBlock(context, self, $self.getBlockBody9(context, "block_1$RUBY$__file__,1,format,false,2,lib/controllers/products_controller.rb,16,false")));
            } catch (JumpException.RedoJump $rj) {
            }
        }
    }

    /**
     * Format dispatcher for the listing. It holds the format object in local slot 0 and registers
     * the html, json, xml and rss blocks on it in that order.
     */
    public static IRubyObject block_1$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject format, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        $scope.setValueZeroDepthZero(context.nil);
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        $scope.setValueZeroDepthZero(format);
        // The html reply is block_2, which renders the products template.
        $self.getCallSite(12).callIter(context, self, $scope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, $self.getBlockBody0(context, "block_2$RUBY$__file__,-1,,false,0,lib/controllers/products_controller.rb,17,true")));
        // The json reply is block_3, with optional JSONP-style callback support.
        $self.getCallSite(15).callIter(context, self, $scope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, $self.getBlockBody1(context, "block_3$RUBY$__file__,-1,,false,0,lib/controllers/products_controller.rb,21,false")));
        // The xml reply is block_4: plain @products.to_xml.
        $self.getCallSite(22).callIter(context, self, $scope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, $self.getBlockBody2(context, "block_4$RUBY$__file__,-1,,false,0,lib/controllers/products_controller.rb,24,true")));
        // The rss reply is block_5, which builds the feed with builder.
        return $self.getCallSite(24).callIter(context, self, $scope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, $self.getBlockBody8(context, "block_5$RUBY$__file__,-1,,false,0,lib/controllers/products_controller.rb,25,false")));
    }

    public static IRubyObject block_2$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        // Sets @product to Product.new before rendering the products haml template, so the page
        // has an unsaved product alongside the list.
        $self.setVariable4(context.runtime, "@product", self, $self.getCallSite(13).call(context, self, $self.getConstant3(context, "Product")));
        return $self.getCallSite(14).call(context, self, self, $self.getSymbol2(context.runtime, "products"));
    }

    public static IRubyObject block_3$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        while (true) {
            try {
                // Reads params[:callback] twice: once to test it, once to pass it. With callback
                // "cb" the reply is @products.to_json(callback: "cb"); with no callback it is
                // @products.to_json.
                return $self.getCallSite(16).call(context, self, $self.getCallSite(17).call(context, self, self), $self.getSymbol3(context.runtime, "callback")).isTrue() ? $self.getCallSite(18).call(context, self, $self.getVariable2(context.runtime, "@products", self), RuntimeHelpers.constructHash(context.runtime, $self.getSymbol3(context.runtime, "callback"), $self.getCallSite(19).call(context, self, $self.getCallSite(20).call(context, self, self), $self.getSymbol3(context.runtime, "callback")))) : $self.getCallSite(21).call(context, self, $self.getVariable3(context.runtime, "@products", self));
            } catch (JumpException.RedoJump $rj) {
            }
        }
    }

    public static IRubyObject block_4$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        // The reply is the paginated @products converted with to_xml.
        return $self.getCallSite(23).call(context, self, $self.getVariable4(context.runtime, "@products", self));
    }

    public static IRubyObject block_5$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        // Calls builder with block_6, whose single parameter is the xml builder object.
        return $self.getCallSite(25).callIter(context, self, self, RuntimeHelpers.createBlock(context, self, $self.getBlockBody7(context, "block_6$RUBY$__file__,1,xml,false,2,lib/controllers/products_controller.rb,26,false")));
    }

    public static IRubyObject block_6$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject xml, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        $scope.setValueZeroDepthZero(context.nil);
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        $scope.setValueZeroDepthZero(xml);
        // Emits the XML declaration through xml.instruct! :xml with version "1.0" from slot 2.
        $self.getCallSite(26).call(context, self, $scope.getValueZeroDepthZeroOrNil(context.nil), $self.getSymbol4(context.runtime, "xml"), RuntimeHelpers.constructHash(context.runtime, $self.getSymbol5(context.runtime, "version"), $self.getString2(context.runtime, 32)));
        // Opens xml.rss with version "2.0" from slot 3, then block_7 for the channel. The builder
        // stays in this block's slot 0 so inner blocks can reach it.
        return $self.getCallSite(27).callIter(context, self, $scope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.constructHash(context.runtime, $self.getSymbol5(context.runtime, "version"), $self.getString3(context.runtime, 32)), RuntimeHelpers.createBlock(context, self, $self.getBlockBody6(context, "block_7$RUBY$__file__,-1,,false,0,lib/controllers/products_controller.rb,28,false")));
    }

    public static IRubyObject block_7$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        // One captured scope up is block_6's scope, whose slot 0 holds the xml builder; channel's
        // body is block_8.
        return $self.getCallSite(28).callIter(context, self, $scope.getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, $self.getBlockBody5(context, "block_8$RUBY$__file__,-1,,false,0,lib/controllers/products_controller.rb,29,false")));
    }

    public static IRubyObject block_8$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        while (true) {
            try {
                // Two scopes up (block_7, then block_6) reaches the builder. The channel title
                // comes from slot 4.
                $self.getCallSite(29).call(context, self, $scope.getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), $self.getString4(context.runtime, 32));
                // The channel description is slot 5's text.
                $self.getCallSite(30).call(context, self, $scope.getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), $self.getString5(context.runtime, 32));
                // The channel link is slot 6's prefix followed by Sinatra::Application.port as a
                // string. checkIsModule raises if the Sinatra constant is not a module.
                $self.getCallSite(31).call(context, self, $scope.getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), RubyString.newStringLight(context.runtime, 20).append($self.getString6(context.runtime, 32)).append($self.getCallSite(32).call(context, self, $self.getConstantFrom5(RuntimeHelpers.checkIsModule($self.getConstant4(context, "Sinatra")), context, "Application")).asString()));
                // Iterates the paginated @products set earlier in this request, so the feed lists
                // at most @per_page items. Each product goes to block_9.
                return $self.getCallSite(33).callIter(context, self, $self.getVariable5(context.runtime, "@products", self), RuntimeHelpers.createBlock(context, self, $self.getBlockBody4(context, "block_9$RUBY$__file__,1,product,false,2,lib/controllers/products_controller.rb,34,false")));
            } catch (JumpException.RedoJump $rj) {
            }
        }
    }

    /**
     * Runs once per product: keeps it in local slot 0 and emits one xml.item.
     */
    public static IRubyObject block_9$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject product, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        // Resets the product slot to nil before the argument is stored, as every block with a
        // named parameter does here.
        $scope.setValueZeroDepthZero(context.nil);
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        $scope.setValueZeroDepthZero(product);
        // Three scopes up (block_8, block_7, block_6) is the builder; the item body is block_10.
        return $self.getCallSite(34).callIter(context, self, $scope.getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, $self.getBlockBody3(context, "block_10$RUBY$__file__,-1,,false,0,lib/controllers/products_controller.rb,35,true")));
    }

    public static IRubyObject block_10$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        // Four scopes up reaches the builder, one scope up reaches the current product. The item
        // title is product.name.
        $self.getCallSite(35).call(context, self, $scope.getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), $self.getCallSite(36).call(context, self, $scope.getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil)));
        // The item link is prefix + port + slot 7 + product.id. For port 4567 and id 12 this gives
        // the port, then "/products/12", after the prefix.
        $self.getCallSite(37).call(context, self, $scope.getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), RubyString.newStringLight(context.runtime, 40).append($self.getString6(context.runtime, 32)).append($self.getCallSite(38).call(context, self, $self.getConstantFrom7(RuntimeHelpers.checkIsModule($self.getConstant6(context, "Sinatra")), context, "Application")).asString()).append($self.getString7(context.runtime, 32)).append($self.getCallSite(39).call(context, self, $scope.getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil)).asString()));
        // The item description is product.description.
        $self.getCallSite(40).call(context, self, $scope.getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), $self.getCallSite(41).call(context, self, $scope.getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil)));
        // The publication date is made by converting created_at to a string, parsing it back with
        // Time.parse and formatting it with rfc822. A created_at whose string form Time.parse
        // rejects raises here and aborts the feed.
        $self.getCallSite(42).call(context, self, $scope.getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), $self.getCallSite(43).call(context, self, $self.getCallSite(44).call(context, self, $self.getConstant8(context, "Time"), $self.getCallSite(45).call(context, self, $self.getCallSite(46).call(context, self, $scope.getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil))))));
        // The guid is built the same way as the link, so both carry the same URL for a given
        // product.
        return $self.getCallSite(47).call(context, self, $scope.getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), RubyString.newStringLight(context.runtime, 40).append($self.getString6(context.runtime, 32)).append($self.getCallSite(48).call(context, self, $self.getConstantFrom(RuntimeHelpers.checkIsModule($self.getConstant9(context, "Sinatra")), context, "Application", 10)).asString()).append($self.getString7(context.runtime, 32)).append($self.getCallSite(49).call(context, self, $scope.getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil)).asString()));
    }

    public static IRubyObject block_11$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        while (true) {
            try {
                // Product.find with params[:id] as given; what happens for an unknown id depends
                // on Product.find.
                $self.setVariable5(context.runtime, "@product", self, $self.getCallSite(51).call(context, self, $self.getConstant(context, "Product", 11), $self.getCallSite(52).call(context, self, $self.getCallSite(53).call(context, self, self), $self.getSymbol6(context.runtime, "id"))));
                return $self.getCallSite(54).callIter(context, self, self, RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 14, "block_12$RUBY$__file__,1,format,false,2,lib/controllers/products_controller.rb,55,false")));
            } catch (JumpException.RedoJump $rj) {
            }
        }
    }

    /**
     * Format dispatcher for the edit route, with the format object in slot 0.
     */
    public static IRubyObject block_12$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject format, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        $scope.setValueZeroDepthZero(context.nil);
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        $scope.setValueZeroDepthZero(format);
        $self.getCallSite(55).callIter(context, self, $scope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 11, "block_13$RUBY$__file__,-1,,false,0,lib/controllers/products_controller.rb,56,true")));
        $self.getCallSite(57).callIter(context, self, $scope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 12, "block_14$RUBY$__file__,-1,,false,0,lib/controllers/products_controller.rb,57,true")));
        return $self.getCallSite(59).callIter(context, self, $scope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 13, "block_15$RUBY$__file__,-1,,false,0,lib/controllers/products_controller.rb,58,true")));
    }

    public static IRubyObject block_13$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        // The html reply renders the product_edit template with @product already set.
        return $self.getCallSite(56).call(context, self, self, $self.getSymbol7(context.runtime, "product_edit"));
    }

    public static IRubyObject block_14$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        // The json reply is @product.to_json, without the callback handling the listing and show
        // routes offer.
        return $self.getCallSite(58).call(context, self, $self.getVariable6(context.runtime, "@product", self));
    }

    public static IRubyObject block_15$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        // The xml reply is @product.to_xml.
        return $self.getCallSite(60).call(context, self, $self.getVariable7(context.runtime, "@product", self));
    }

    /**
     * Update handler. Local 0 is the incoming data, local 1 the message; both start as nil through
     * the chained assignment.
     */
    public static IRubyObject block_16$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        $scope.setValueOneDepthZero($scope.setValueZeroDepthZero(context.nil));
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        while (true) {
            try {
                // data is params[:product] when present, else the parsed JSON request body, else
                // an empty hash if either raised a StandardError.
                $scope.setValueZeroDepthZero(chained_0_rescue_1$RUBY$SYNTHETIC__file__($self, context, self, arg, $block));
                // Loads the record to change by params[:id], after the data is parsed.
                $self.setVariable6(context.runtime, "@product", self, $self.getCallSite(68).call(context, self, $self.getConstant(context, "Product", 13), $self.getCallSite(69).call(context, self, $self.getCallSite(70).call(context, self, self), $self.getSymbol6(context.runtime, "id"))));
                // Applies data through update_attributes; its return value is not tested.
                $self.getCallSite(71).call(context, self, $self.getVariable8(context.runtime, "@product", self), $scope.getValueZeroDepthZeroOrNil(context.nil));
                IRubyObject result;
                // The branch is chosen by @product.save alone.
                if ($self.getCallSite(72).call(context, self, $self.getVariable9(context.runtime, "@product", self)).isTrue()) {
                    // On success the message is slot 10 plus the name, e.g. a product named Lamp
                    // gives "Updated Lamp". It is stored in local 1 so block_18 and block_19 can
                    // read it two scopes down.
                    $scope.setValueOneDepthZero(RubyString.newStringLight(context.runtime, 20).append($self.getString(context.runtime, 10, 32)).append($self.getCallSite(73).call(context, self, $self.getVariable(context.runtime, 10, "@product", self)).asString()));
                    // Success replies come from block_17 (html and json only).
                    result = $self.getCallSite(74).callIter(context, self, self, RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 18, "block_17$RUBY$__file__,1,format,false,2,lib/controllers/products_controller.rb,70,false")));
                } else {
                    // On failure the message is slot 11's fixed text, read later by block_21 and
                    // block_22.
                    $scope.setValueOneDepthZero($self.getString(context.runtime, 11, 32));
                    // Failure replies come from block_20 (html and json only).
                    result = $self.getCallSite(84).callIter(context, self, self, RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 21, "block_20$RUBY$__file__,1,format,false,2,lib/controllers/products_controller.rb,79,false")));
                }
                return result;
            } catch (JumpException.RedoJump $rj) {
            }
        }
    }

    /**
     * Evaluates the request data with a Ruby rescue. It keeps the caller's $! in $exception so it
     * can be put back on every exit.
     */
    public static IRubyObject chained_0_rescue_1$RUBY$SYNTHETIC__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        IRubyObject $exception = context.getErrorInfo();
        IRubyObject data;
        try {
            try {
                // First choice is params[:product], the form-style nested parameters.
                data = $self.getCallSite(62).call(context, self, $self.getCallSite(63).call(context, self, self), $self.getSymbol8(context.runtime, "product"));
                // When that is nil or false, the request body is read and parsed with JSON.parse.
                // A body that is not valid JSON raises a StandardError, which the handler below
                // turns into an empty hash.
                if (!data.isTrue()) {
                    data = $self.getCallSite(64).call(context, self, $self.getConstant(context, "JSON", 12), $self.getCallSite(65).call(context, self, $self.getCallSite(66).call(context, self, $self.getCallSite(67).call(context, self, self))));
                }
            } catch (JumpException.FlowControlException $fce) {
                // Non-local jumps such as break or return are not errors and must pass straight
                // through the rescue.
                throw $fce;
            } catch (Throwable $rubyLangError) {
                // Only errors that are StandardError (Ruby or mapped Java) are rescued; anything
                // else propagates unchanged.
                if (!RuntimeHelpers.isJavaExceptionHandled($rubyLangError, context.runtime.getStandardError(), context).isTrue()) {
                    throw $rubyLangError;
                }
                // $! holds the rescued error while the rescue body runs and is cleared right
                // after.
                RuntimeHelpers.storeExceptionInErrorInfo($rubyLangError, context);
                data = chained_1_rescue_line_65($self, context, self, arg, $block);
                RuntimeHelpers.clearErrorInfo(context);
            }
        } catch (JumpException.FlowControlException $fce) {
            // On a flow-control exit, the caller's saved $! is restored before the jump continues.
            context.setErrorInfo($exception);
            throw $fce;
        }
        // On the normal path, the caller's $! is restored too, so the parse attempt leaves no
        // trace in it.
        context.setErrorInfo($exception);
        return data;
    }

    // rescue branch: falls back to an empty hash
    public static IRubyObject chained_1_rescue_line_65(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        context.getCurrentScope();
        // A new empty hash per failure. update_attributes, or Product.new in create, then receives
        // no attributes at all.
        return RubyHash.newHash(context.runtime);
    }

    /**
     * Success formats for update: html is block_18, json is block_19.
     */
    public static IRubyObject block_17$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject format, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        $scope.setValueZeroDepthZero(context.nil);
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        $scope.setValueZeroDepthZero(format);
        $self.getCallSite(75).callIter(context, self, $scope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 16, "block_18$RUBY$__file__,-1,,false,0,lib/controllers/products_controller.rb,71,true")));
        return $self.getCallSite(80).callIter(context, self, $scope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 17, "block_19$RUBY$__file__,-1,,false,0,lib/controllers/products_controller.rb,75,true")));
    }

    public static IRubyObject block_18$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        // Fetches flash from self; the notice is then assigned on it.
        IRubyObject receiver = $self.getCallSite(76).call(context, self, self);
        // Performs flash[:notice] = message. selectAttrAsgnCallSite picks one of the two []= call
        // sites depending on whether the receiver is self, and the message comes two scopes up
        // from block_16's local 1.
        RuntimeHelpers.doAttrAsgn(receiver, RuntimeHelpers.selectAttrAsgnCallSite(receiver, self, $self.getCallSite(77), $self.getCallSite(78)), $self.getSymbol9(context.runtime, "notice"), $scope.getNextCapturedScope().getNextCapturedScope().getValueOneDepthZeroOrNil(context.nil), context, self);
        // Redirects to slot 0's path, back to the listing.
        return $self.getCallSite(79).call(context, self, self, $self.getString0(context.runtime, 32));
    }

    public static IRubyObject block_19$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        // outerSite is to_json and innerSite is merge, applied to @product.attributes below.
        CallSite outerSite = $self.getCallSite(81);
        CallSite innerSite = $self.getCallSite(82);
        // The reply starts from the saved product's attributes hash.
        IRubyObject receiver = $self.getCallSite(83).call(context, self, $self.getVariable(context.runtime, 11, "@product", self));
        Ruby runtime = context.runtime;
        RubySymbol successKey = $self.getSymbol(context.runtime, 10, "success");
        RubyBoolean success = context.runtime.getTrue();
        // Lets pending thread events, such as a raise or kill from another thread, take effect
        // before the reply is built.
        context.pollThreadEvents();
        // Merges success: true and message into the attributes and serializes that hash. For a
        // product with name "Lamp", the JSON holds its attributes plus "success":true and
        // "message":"Updated Lamp".
        return outerSite.call(context, self, innerSite.call(context, self, receiver, RuntimeHelpers.constructHash(runtime, successKey, success, $self.getSymbol(context.runtime, 11, "message"), $scope.getNextCapturedScope().getNextCapturedScope().getValueOneDepthZeroOrNil(context.nil))));
    }

    /**
     * Failure formats for update: html is block_21, json is block_22.
     */
    public static IRubyObject block_20$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject format, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        $scope.setValueZeroDepthZero(context.nil);
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        $scope.setValueZeroDepthZero(format);
        $self.getCallSite(85).callIter(context, self, $scope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 19, "block_21$RUBY$__file__,-1,,false,0,lib/controllers/products_controller.rb,80,true")));
        return $self.getCallSite(87).callIter(context, self, $scope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 20, "block_22$RUBY$__file__,-1,,false,0,lib/controllers/products_controller.rb,84,true")));
    }

    public static IRubyObject block_21$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        // Copies the failure message from block_16's local 1 into @message for the template.
        $self.setVariable7(context.runtime, "@message", self, $scope.getNextCapturedScope().getNextCapturedScope().getValueOneDepthZeroOrNil(context.nil));
        // Re-renders the product_edit template. @product still holds the attempted values, since
        // it was updated but not saved.
        return $self.getCallSite(86).call(context, self, self, $self.getSymbol7(context.runtime, "product_edit"));
    }

    public static IRubyObject block_22$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        // Sets the response status to slot 12's "500" before the body is built.
        $self.getCallSite(88).call(context, self, self, $self.getString(context.runtime, 12, 32));
        CallSite outerSite = $self.getCallSite(89);
        Ruby runtime = context.runtime;
        RubySymbol successKey = $self.getSymbol(context.runtime, 10, "success");
        RubyBoolean success = context.runtime.getFalse();
        context.pollThreadEvents();
        // The body is a new hash of success: false, the message and @product.errors, serialized
        // with to_json. Unlike the success reply, it carries no product attributes.
        return outerSite.call(context, self, RuntimeHelpers.constructHash(runtime, successKey, success, $self.getSymbol(context.runtime, 11, "message"), $scope.getNextCapturedScope().getNextCapturedScope().getValueOneDepthZeroOrNil(context.nil), $self.getSymbol(context.runtime, 12, "errors"), $self.getCallSite(90).call(context, self, $self.getVariable(context.runtime, 12, "@product", self))));
    }

    public static IRubyObject block_23$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        while (true) {
            try {
                $self.setVariable8(context.runtime, "@product", self, $self.getCallSite(92).call(context, self, $self.getConstant(context, "Product", 14), $self.getCallSite(93).call(context, self, $self.getCallSite(94).call(context, self, self), $self.getSymbol6(context.runtime, "id"))));
                return $self.getCallSite(95).callIter(context, self, self, RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 26, "block_24$RUBY$__file__,1,format,false,2,lib/controllers/products_controller.rb,96,false")));
            } catch (JumpException.RedoJump $rj) {
            }
        }
    }

    /**
     * Format dispatcher for show, with the format object in slot 0.
     */
    public static IRubyObject block_24$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject format, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        $scope.setValueZeroDepthZero(context.nil);
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        $scope.setValueZeroDepthZero(format);
        $self.getCallSite(96).callIter(context, self, $scope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 23, "block_25$RUBY$__file__,-1,,false,0,lib/controllers/products_controller.rb,97,true")));
        $self.getCallSite(98).callIter(context, self, $scope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 24, "block_26$RUBY$__file__,-1,,false,0,lib/controllers/products_controller.rb,98,false")));
        return $self.getCallSite(105).callIter(context, self, $scope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 25, "block_27$RUBY$__file__,-1,,false,0,lib/controllers/products_controller.rb,101,true")));
    }

    public static IRubyObject block_25$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        // The html reply renders the product template.
        return $self.getCallSite(97).call(context, self, self, $self.getSymbol8(context.runtime, "product"));
    }

    public static IRubyObject block_26$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        while (true) {
            try {
                // Same callback rule as the listing's json reply, applied to @product:
                // params[:callback] "cb" gives @product.to_json(callback: "cb").
                return $self.getCallSite(99).call(context, self, $self.getCallSite(100).call(context, self, self), $self.getSymbol3(context.runtime, "callback")).isTrue() ? $self.getCallSite(101).call(context, self, $self.getVariable(context.runtime, 13, "@product", self), RuntimeHelpers.constructHash(context.runtime, $self.getSymbol3(context.runtime, "callback"), $self.getCallSite(102).call(context, self, $self.getCallSite(103).call(context, self, self), $self.getSymbol3(context.runtime, "callback")))) : $self.getCallSite(104).call(context, self, $self.getVariable(context.runtime, 14, "@product", self));
            } catch (JumpException.RedoJump $rj) {
            }
        }
    }

    public static IRubyObject block_27$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        // The xml reply is @product.to_xml.
        return $self.getCallSite(106).call(context, self, $self.getVariable(context.runtime, 15, "@product", self));
    }

    /**
     * Create handler, structured like update: local 0 is the data, local 1 the message.
     */
    public static IRubyObject block_28$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        $scope.setValueOneDepthZero($scope.setValueZeroDepthZero(context.nil));
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        while (true) {
            try {
                // Uses the same params-then-JSON-body-then-empty-hash fallback as update, through
                // its own rescue helper.
                $scope.setValueZeroDepthZero(chained_2_rescue_2$RUBY$SYNTHETIC__file__($self, context, self, arg, $block));
                // Builds a new Product from data; with an empty hash it gets no attributes.
                $self.setVariable9(context.runtime, "@product", self, $self.getCallSite(114).call(context, self, $self.getConstant(context, "Product", 16), $scope.getValueZeroDepthZeroOrNil(context.nil)));
                IRubyObject result;
                // save decides the branch; the success path redirects or returns JSON, the failure
                // path re-renders the listing.
                if ($self.getCallSite(115).call(context, self, $self.getVariable(context.runtime, 16, "@product", self)).isTrue()) {
                    // Success message is slot 13 plus the name, e.g. "Created Lamp".
                    $scope.setValueOneDepthZero(RubyString.newStringLight(context.runtime, 20).append($self.getString(context.runtime, 13, 32)).append($self.getCallSite(116).call(context, self, $self.getVariable(context.runtime, 17, "@product", self)).asString()));
                    result = $self.getCallSite(117).callIter(context, self, self, RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 30, "block_29$RUBY$__file__,1,format,false,2,lib/controllers/products_controller.rb,112,false")));
                } else {
                    // Failure uses the same slot 11 text as a failed update.
                    $scope.setValueOneDepthZero($self.getString(context.runtime, 11, 32));
                    result = $self.getCallSite(127).callIter(context, self, self, RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 33, "block_32$RUBY$__file__,1,format,false,2,lib/controllers/products_controller.rb,121,false")));
                }
                return result;
            } catch (JumpException.RedoJump $rj) {
            }
        }
    }

    /**
     * Same rescue logic as the update helper, with its own call sites and constant slot. It
     * restores the caller's $! on normal and flow-control exits alike.
     */
    public static IRubyObject chained_2_rescue_2$RUBY$SYNTHETIC__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        IRubyObject $exception = context.getErrorInfo();
        IRubyObject data;
        try {
            try {
                // Prefers params[:product] over the body.
                data = $self.getCallSite(108).call(context, self, $self.getCallSite(109).call(context, self, self), $self.getSymbol8(context.runtime, "product"));
                if (!data.isTrue()) {
                    // Falls back to JSON.parse of the request body.
                    data = $self.getCallSite(110).call(context, self, $self.getConstant(context, "JSON", 15), $self.getCallSite(111).call(context, self, $self.getCallSite(112).call(context, self, $self.getCallSite(113).call(context, self, self))));
                }
            } catch (JumpException.FlowControlException $fce) {
                throw $fce;
            } catch (Throwable $rubyLangError) {
                if (!RuntimeHelpers.isJavaExceptionHandled($rubyLangError, context.runtime.getStandardError(), context).isTrue()) {
                    // Errors outside StandardError are rethrown without being rescued.
                    throw $rubyLangError;
                }
                RuntimeHelpers.storeExceptionInErrorInfo($rubyLangError, context);
                // Runs the rescue body, which returns an empty hash.
                data = chained_3_rescue_line_108($self, context, self, arg, $block);
                RuntimeHelpers.clearErrorInfo(context);
            }
        } catch (JumpException.FlowControlException $fce) {
            context.setErrorInfo($exception);
            throw $fce;
        }
        context.setErrorInfo($exception);
        return data;
    }

    // rescue branch: falls back to an empty hash
    public static IRubyObject chained_3_rescue_line_108(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        context.getCurrentScope();
        // Returns a new empty hash, so Product.new gets no attributes when the body could not be
        // read or parsed.
        return RubyHash.newHash(context.runtime);
    }

    /**
     * Success formats for create: html is block_30, json is block_31.
     */
    public static IRubyObject block_29$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject format, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        $scope.setValueZeroDepthZero(context.nil);
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        $scope.setValueZeroDepthZero(format);
        $self.getCallSite(118).callIter(context, self, $scope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 28, "block_30$RUBY$__file__,-1,,false,0,lib/controllers/products_controller.rb,113,true")));
        return $self.getCallSite(123).callIter(context, self, $scope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 29, "block_31$RUBY$__file__,-1,,false,0,lib/controllers/products_controller.rb,117,true")));
    }

    public static IRubyObject block_30$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        IRubyObject receiver = $self.getCallSite(119).call(context, self, self);
        // flash[:notice] = the "Created ..." message from block_28's local 1.
        RuntimeHelpers.doAttrAsgn(receiver, RuntimeHelpers.selectAttrAsgnCallSite(receiver, self, $self.getCallSite(120), $self.getCallSite(121)), $self.getSymbol9(context.runtime, "notice"), $scope.getNextCapturedScope().getNextCapturedScope().getValueOneDepthZeroOrNil(context.nil), context, self);
        // Redirects to the listing path.
        return $self.getCallSite(122).call(context, self, self, $self.getString0(context.runtime, 32));
    }

    public static IRubyObject block_31$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        CallSite outerSite = $self.getCallSite(124);
        CallSite innerSite = $self.getCallSite(125);
        // The reply starts from the new product's attributes, now including anything save
        // assigned.
        IRubyObject receiver = $self.getCallSite(126).call(context, self, $self.getVariable(context.runtime, 18, "@product", self));
        Ruby runtime = context.runtime;
        RubySymbol successKey = $self.getSymbol(context.runtime, 10, "success");
        RubyBoolean success = context.runtime.getTrue();
        // Checks for pending thread events before building the reply.
        context.pollThreadEvents();
        // Returns attributes merged with success: true and the "Created ..." message, as JSON.
        return outerSite.call(context, self, innerSite.call(context, self, receiver, RuntimeHelpers.constructHash(runtime, successKey, success, $self.getSymbol(context.runtime, 11, "message"), $scope.getNextCapturedScope().getNextCapturedScope().getValueOneDepthZeroOrNil(context.nil))));
    }

    /**
     * Failure formats for create: html is block_33, json is block_34.
     */
    public static IRubyObject block_32$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject format, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        $scope.setValueZeroDepthZero(context.nil);
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        $scope.setValueZeroDepthZero(format);
        $self.getCallSite(128).callIter(context, self, $scope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 31, "block_33$RUBY$__file__,-1,,false,0,lib/controllers/products_controller.rb,122,true")));
        return $self.getCallSite(133).callIter(context, self, $scope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 32, "block_34$RUBY$__file__,-1,,false,0,lib/controllers/products_controller.rb,130,true")));
    }

    public static IRubyObject block_33$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        // The failed create re-renders the listing, so it rebuilds the listing state itself, again
        // with 10 per page.
        $self.setVariable(context.runtime, 10, "@per_page", self, $self.getFixnum0(context.runtime, 10));
        // The total is Product.count, unfiltered.
        $self.setVariable(context.runtime, 11, "@products_count", self, $self.getCallSite(129).call(context, self, $self.getConstant(context, "Product", 17)));
        // Unlike the listing route, this always shows page 1 with no keyword filter. It calls
        // Product.paginate(1, 10) first and then .order("created_at desc") on the result.
        $self.setVariable(context.runtime, 12, "@products", self, $self.getCallSite(130).call(context, self, $self.getCallSite(131).call(context, self, $self.getConstant(context, "Product", 18), RubyFixnum.one(context.runtime), $self.getFixnum0(context.runtime, 10)), $self.getString1(context.runtime, 32)));
        // The failure message is handed to the template as @message.
        $self.setVariable(context.runtime, 13, "@message", self, $scope.getNextCapturedScope().getNextCapturedScope().getValueOneDepthZeroOrNil(context.nil));
        // Renders the products template, the same one the listing's html reply uses.
        return $self.getCallSite(132).call(context, self, self, $self.getSymbol2(context.runtime, "products"));
    }

    public static IRubyObject block_34$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        // Status "500" from slot 12 precedes the JSON body.
        $self.getCallSite(134).call(context, self, self, $self.getString(context.runtime, 12, 32));
        CallSite outerSite = $self.getCallSite(135);
        Ruby runtime = context.runtime;
        RubySymbol successKey = $self.getSymbol(context.runtime, 10, "success");
        RubyBoolean success = context.runtime.getFalse();
        context.pollThreadEvents();
        // Replies with success: false, the message and @product.errors as JSON.
        return outerSite.call(context, self, RuntimeHelpers.constructHash(runtime, successKey, success, $self.getSymbol(context.runtime, 11, "message"), $scope.getNextCapturedScope().getNextCapturedScope().getValueOneDepthZeroOrNil(context.nil), $self.getSymbol(context.runtime, 12, "errors"), $self.getCallSite(136).call(context, self, $self.getVariable(context.runtime, 19, "@product", self))));
    }

    /**
     * Delete handler. Local 0 will hold the notice text.
     */
    public static IRubyObject block_35$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        $scope.setValueZeroDepthZero(context.nil);
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        while (true) {
            try {
                // Loads the product to delete by params[:id].
                $self.setVariable(context.runtime, 14, "@product", self, $self.getCallSite(138).call(context, self, $self.getConstant(context, "Product", 19), $self.getCallSite(139).call(context, self, $self.getCallSite(140).call(context, self, self), $self.getSymbol6(context.runtime, "id"))));
                // Calls destroy; its result is not checked, so the success reply follows
                // regardless.
                $self.getCallSite(141).call(context, self, $self.getVariable(context.runtime, 20, "@product", self));
                // The name is read after destroy from the in-memory object, then slot 14 is
                // appended, e.g. "Lamp was deleted.".
                $scope.setValueZeroDepthZero(RubyString.newStringLight(context.runtime, 20).append($self.getCallSite(142).call(context, self, $self.getVariable(context.runtime, 21, "@product", self)).asString()).append($self.getString(context.runtime, 14, 32)));
                // Replies through block_36, which offers html and json only.
                return $self.getCallSite(143).callIter(context, self, self, RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 37, "block_36$RUBY$__file__,1,format,false,2,lib/controllers/products_controller.rb,144,false")));
            } catch (JumpException.RedoJump $rj) {
            }
        }
    }

    /**
     * Delete formats: html is block_37, json is block_38.
     */
    public static IRubyObject block_36$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject format, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        $scope.setValueZeroDepthZero(context.nil);
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        $scope.setValueZeroDepthZero(format);
        $self.getCallSite(144).callIter(context, self, $scope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 35, "block_37$RUBY$__file__,-1,,false,0,lib/controllers/products_controller.rb,145,true")));
        return $self.getCallSite(149).callIter(context, self, $scope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, $self.getBlockBody(context, 36, "block_38$RUBY$__file__,-1,,false,0,lib/controllers/products_controller.rb,149,true")));
    }

    public static IRubyObject block_37$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        IRubyObject receiver = $self.getCallSite(145).call(context, self, self);
        // flash[:notice] = the deletion message, read from block_35's local 0 two scopes up.
        RuntimeHelpers.doAttrAsgn(receiver, RuntimeHelpers.selectAttrAsgnCallSite(receiver, self, $self.getCallSite(146), $self.getCallSite(147)), $self.getSymbol9(context.runtime, "notice"), $scope.getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil), context, self);
        // Redirects to the listing path.
        return $self.getCallSite(148).call(context, self, self, $self.getString0(context.runtime, 32));
    }

    public static IRubyObject block_38$RUBY$__file__(products_controller $self, ThreadContext context, IRubyObject self, IRubyObject arg, Block $block) {
        DynamicScope $scope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        CallSite outerSite = $self.getCallSite(150);
        Ruby runtime = context.runtime;
        RubySymbol successKey = $self.getSymbol(context.runtime, 10, "success");
        // Delete always reports success: true in its JSON reply.
        RubyBoolean success = context.runtime.getTrue();
        context.pollThreadEvents();
        // The JSON reply holds only success and message, with no product attributes.
        return outerSite.call(context, self, RuntimeHelpers.constructHash(runtime, successKey, success, $self.getSymbol(context.runtime, 11, "message"), $scope.getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(context.nil)));
    }

    /**
     * Runs the whole script: preLoad sets up the load frame, __file__ registers the routes, and
     * postLoad tears the frame down.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, boolean wrap) {
        try {
            RuntimeHelpers.preLoad(context, ",0,0,-2", wrap);
            IRubyObject result = __file__(this, context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
            RuntimeHelpers.postLoad(context);
            return result;
        } catch (Throwable t) {
            // postLoad runs on the failure path too, so a failing route registration still
            // restores the load state before the error is rethrown.
            RuntimeHelpers.postLoad(context);
            throw t;
        }
    }

    /**
     * Standalone entry point. It builds a runtime whose argv is the command-line arguments and
     * loads the script against its top-level self.
     */
    public static void main(String[] args) {
        products_controller script = new products_controller();
        // Locates this class file as a resource and uses its URL as the script's file name. If the
        // resource is missing, getResource returns null and toString throws NullPointerException.
        String name = products_controller.class.getClassLoader().getResource("lib/controllers/products_controller.class").toString();
        script.setFilename(name);
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        config.setScriptFileName(name);
        // A new runtime per run, with the script name and argv from config.
        Ruby runtime = Ruby.newInstance(config);
        // wrap is false, so the script runs in the runtime's top-level context.
        script.load(runtime.getCurrentContext(), runtime.getTopSelf(), false);
    }
}
