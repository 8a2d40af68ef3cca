/*
 * Registers the category routes of a Sinatra application on the JRuby runtime, and holds each
 * route handler and each nested response block as a static method. Loading, through load or main,
 * runs __file__. It passes a path string and a block to each route call site, and Sinatra later
 * invokes those blocks per request. Each route block reads params, finds, creates, updates or
 * destroys Category records, then calls respond_to with a nested block that picks an html, json,
 * xml or rss rendering. Blocks share data through instance variables on self (@categories,
 * @category, @message, @per_page) and through DynamicScope slots reached by walking outward with
 * getNextCapturedScope. The string, symbol, constant and call-site tables are filled in the
 * constructor, so it must run before any block executes.
 */
package lib.controllers;

import org.jruby.Ruby;
import org.jruby.RubyFixnum;
import org.jruby.RubyHash;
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
 * Every static method receives the instance as script, so all route bodies share one set of
 * call-site caches, string and symbol tables, and instance-variable accessors inherited from
 * AbstractScript.
 */
public class categories_controller
  extends AbstractScript
{
  /**
   * Points the thread context at the controller's Ruby source and the given line, so errors raised
   * from here report that position.
   */
  private static void setPosition(ThreadContext context, int paramLine)
  {
    context.setFileAndLine("lib/controllers/categories_controller.rb", paramLine);
  }
  
  /**
   * Builds the lookup tables that every block method indexes by number; a block that runs against
   * an instance whose tables were not built here would find no call sites.
   */
  public categories_controller()
  {
    filename = "lib/controllers/categories_controller.rb";
    

    // Each script instance gets its own cache, so call-site and constant lookups are cached per
    // instance rather than shared globally.
    super.runtimeCache = new RuntimeCache();
    // Registers the call-site names in order, so the n given to getCallSite(n) or getCallSiteN()
    // is the position in this list, for example 0 is the first get, 10 is paginate and 11 is
    // respond_to; inserting or removing an entry shifts every later index used below.
    initFromDescriptor("get\uFFFFF\uFFFFcount\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFwith_keyword\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFForder\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFpaginate\uFFFFN\uFFFFrespond_to\uFFFFF\uFFFFhtml\uFFFFN\uFFFFnew\uFFFFN\uFFFFhaml\uFFFFF\uFFFFjson\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFto_json\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFto_json\uFFFFN\uFFFFxml\uFFFFN\uFFFFto_xml\uFFFFN\uFFFFrss\uFFFFN\uFFFFbuilder\uFFFFF\uFFFFinstruct!\uFFFFN\uFFFFrss\uFFFFN\uFFFFchannel\uFFFFN\uFFFFtitle\uFFFFN\uFFFFdescription\uFFFFN\uFFFFlink\uFFFFN\uFFFFport\uFFFFN\uFFFFeach\uFFFFN\uFFFFitem\uFFFFN\uFFFFtitle\uFFFFN\uFFFFname\uFFFFN\uFFFFlink\uFFFFN\uFFFFport\uFFFFN\uFFFFid\uFFFFN\uFFFFpubDate\uFFFFN\uFFFFrfc822\uFFFFN\uFFFFparse\uFFFFN\uFFFFto_s\uFFFFN\uFFFFcreated_at\uFFFFN\uFFFFguid\uFFFFN\uFFFFport\uFFFFN\uFFFFid\uFFFFN\uFFFFget\uFFFFF\uFFFFfind\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFrespond_to\uFFFFF\uFFFFhtml\uFFFFN\uFFFFhaml\uFFFFF\uFFFFjson\uFFFFN\uFFFFto_json\uFFFFN\uFFFFxml\uFFFFN\uFFFFto_xml\uFFFFN\uFFFFput\uFFFFF\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFparse\uFFFFN\uFFFFread\uFFFFN\uFFFFbody\uFFFFN\uFFFFrequest\uFFFFV\uFFFFfind\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFupdate_attributes\uFFFFN\uFFFFsave\uFFFFN\uFFFFname\uFFFFN\uFFFFrespond_to\uFFFFF\uFFFFhtml\uFFFFN\uFFFFflash\uFFFFV\uFFFF[]=\uFFFFN\uFFFF[]=\uFFFFV\uFFFFredirect\uFFFFF\uFFFFjson\uFFFFN\uFFFFto_json\uFFFFN\uFFFFmerge\uFFFFN\uFFFFattributes\uFFFFN\uFFFFrespond_to\uFFFFF\uFFFFhtml\uFFFFN\uFFFFhaml\uFFFFF\uFFFFjson\uFFFFN\uFFFFstatus\uFFFFF\uFFFFto_json\uFFFFN\uFFFFerrors\uFFFFN\uFFFFget\uFFFFF\uFFFFfind\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFrespond_to\uFFFFF\uFFFFhtml\uFFFFN\uFFFFhaml\uFFFFF\uFFFFjson\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFto_json\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFto_json\uFFFFN\uFFFFxml\uFFFFN\uFFFFto_xml\uFFFFN\uFFFFget\uFFFFF\uFFFFpost\uFFFFF\uFFFFputs\uFFFFF\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFparse\uFFFFN\uFFFFread\uFFFFN\uFFFFbody\uFFFFN\uFFFFrequest\uFFFFV\uFFFFnew\uFFFFN\uFFFFsave\uFFFFN\uFFFFname\uFFFFN\uFFFFrespond_to\uFFFFF\uFFFFhtml\uFFFFN\uFFFFflash\uFFFFV\uFFFF[]=\uFFFFN\uFFFF[]=\uFFFFV\uFFFFredirect\uFFFFF\uFFFFjson\uFFFFN\uFFFFto_json\uFFFFN\uFFFFmerge\uFFFFN\uFFFFattributes\uFFFFN\uFFFFrespond_to\uFFFFF\uFFFFhtml\uFFFFN\uFFFFcount\uFFFFN\uFFFForder\uFFFFN\uFFFFpaginate\uFFFFN\uFFFFhaml\uFFFFF\uFFFFjson\uFFFFN\uFFFFstatus\uFFFFF\uFFFFto_json\uFFFFN\uFFFFerrors\uFFFFN\uFFFFdelete\uFFFFF\uFFFFfind\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFFdestroy\uFFFFN\uFFFFname\uFFFFN\uFFFFrespond_to\uFFFFF\uFFFFhtml\uFFFFN\uFFFFflash\uFFFFV\uFFFF[]=\uFFFFN\uFFFF[]=\uFFFFV\uFFFFredirect\uFFFFF\uFFFFjson\uFFFFN\uFFFFto_json\uFFFFN\uFFFF\000\015\001\000\024\000\000\026\017\050\000\000\021\001");
    // Slots are filled by index, not by statement order: getString0..getString9 and
    // getString(runtime, n, …) read entry n, for example 0 is the list path, 1 the ordering
    // clause, 10 the single-category path, and 12 the failure message. Every entry uses encoding
    // slot 0, ASCII-8BIT.
    setEncoding(0, "ASCII-8BIT");setByteList(16, " was deleted.", getEncoding0());setByteList(3, "2.0", getEncoding0());setByteList(8, "/categories/", getEncoding0());setByteList(11, "Updated ", getEncoding0());setByteList(5, "Categories", getEncoding0());setByteList(13, "500", getEncoding0());setByteList(10, "/categories/:id", getEncoding0());setByteList(0, "/categories", getEncoding0());setByteList(6, "http://localhost:", getEncoding0());setByteList(7, "/categories.rss", getEncoding0());setByteList(9, "/categories/:id/edit", getEncoding0());setByteList(12, "The category was not saved.", getEncoding0());setByteList(1, "created_at desc", getEncoding0());setByteList(4, "QED Categories", getEncoding0());setByteList(15, "Created ", getEncoding0());setByteList(2, "1.0", getEncoding0());setByteList(14, "/categories/:id/products", getEncoding0());
  }
  
  /**
   * Runs once per load and registers seven routes in sequence: the list, edit-form, update, show,
   * products, create and delete handlers. Each one passes self, a path string from the table and a
   * freshly created block whose body method is named at the start of its descriptor. It returns
   * whatever the final registration returns.
   */
  @JRubyMethod(name="__file__", frame=true, required=0, optional=0)
  public static IRubyObject __file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject[] paramArgs, Block paramBlock)
  {
    // GET on the list path. When a request arrives, block_0 runs with self as the request scope.
    script.getCallSite0().callIter(paramContext, paramSelf, paramSelf, script.getString0(paramContext.runtime, 32), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 10, "block_0$RUBY$__file__,-1,page,false,0,lib/controllers/categories_controller.rb,5,false")));
    // Edit form for one category, handled by block_11.
    script.getCallSite(48).callIter(paramContext, paramSelf, paramSelf, script.getString9(paramContext.runtime, 32), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 15, "block_11$RUBY$__file__,-1,,false,0,lib/controllers/categories_controller.rb,54,false")));
    // Update of one category on the id path, handled by block_16. Its descriptor lists two block
    // locals (data and message), which block_16 keeps in scope slots 0 and 1.
    script.getCallSite(59).callIter(paramContext, paramSelf, paramSelf, script.getString(paramContext.runtime, 10, 32), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 22, "block_16$RUBY$__file__,-1,data;message,false,0,lib/controllers/categories_controller.rb,65,false")));
    // Show route for one category on the same id path, handled by block_23. It is told apart from
    // the update route by its verb call site.
    script.getCallSite(89).callIter(paramContext, paramSelf, paramSelf, script.getString(paramContext.runtime, 10, 32), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 27, "block_23$RUBY$__file__,-1,,false,0,lib/controllers/categories_controller.rb,95,false")));
    // The products path is bound to block_28, which returns nil.
    script.getCallSite(105).callIter(paramContext, paramSelf, paramSelf, script.getString(paramContext.runtime, 14, 32), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 28, "block_28$RUBY$__file__,-1,,false,0,lib/controllers/categories_controller.rb,106,true")));
    // Create route on the list path, handled by block_29. Like the update route, it keeps data and
    // message in two scope slots.
    script.getCallSite(106).callIter(paramContext, paramSelf, paramSelf, script.getString0(paramContext.runtime, 32), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 35, "block_29$RUBY$__file__,-1,data;message,false,0,lib/controllers/categories_controller.rb,112,false")));
    // Delete route on the id path, handled by block_36. Its one local, message, lives in slot 0.
    return script.getCallSite(139).callIter(paramContext, paramSelf, paramSelf, script.getString(paramContext.runtime, 10, 32), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 39, "block_36$RUBY$__file__,-1,message,false,0,lib/controllers/categories_controller.rb,147,false")));
  }
  
  /**
   * Instance entry point required by AbstractScript. It forwards to the static body with this as
   * the script, so both paths run the same registration.
   */
  public IRubyObject __file__(ThreadContext paramContext, IRubyObject paramSelf, IRubyObject[] paramArgs, Block paramBlock)
  {
    return __file__(this, paramContext, paramSelf, paramArgs, paramBlock);
  }
  
  /**
   * List handler. It sets the page size, counts all categories and picks a keyword search or a
   * newest-first listing. It then paginates that set and lets respond_to pick the output format.
   */
  public static IRubyObject block_0$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    // Clears the page local in slot 0 before the body runs, so a redo or a second request never
    // sees a page number left over from earlier.
    DynamicScope scope = paramContext.getCurrentScope();scope.setValueZeroDepthZero(paramContext.nil);
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    // The body always returns, so this loop runs once unless a redo inside the block throws
    // RedoJump, which restarts the body from the top.
    for (;;)
    {
      try
      {
        // With a truthy params[:keyword], @categories is Category.with_keyword(keyword); otherwise
        // it is Category.order("created_at desc"). The page param falls back to Fixnum 1 when
        // missing or nil, so ?page=3 gives "3" and no param gives 1. @categories_count counts all
        // rows, whichever branch is taken.
        script.setVariable0(paramContext.runtime, "@per_page", paramSelf, script.getFixnum0(paramContext.runtime, 10));script.setVariable1(paramContext.runtime, "@categories_count", paramSelf, script.getCallSite1().call(paramContext, paramSelf, script.getConstant0(paramContext, "Category")));script.setVariable2(paramContext.runtime, "@categories", paramSelf, script.getCallSite2().call(paramContext, paramSelf, script.getCallSite3().call(paramContext, paramSelf, paramSelf), script.getSymbol0(paramContext.runtime, "keyword")).isTrue() ? script.getCallSite4().call(paramContext, paramSelf, script.getConstant1(paramContext, "Category"), script.getCallSite5().call(paramContext, paramSelf, script.getCallSite6().call(paramContext, paramSelf, paramSelf), script.getSymbol0(paramContext.runtime, "keyword"))) : script.getCallSite7().call(paramContext, paramSelf, script.getConstant2(paramContext, "Category"), script.getString1(paramContext.runtime, 32)));IRubyObject page = script.getCallSite8().call(paramContext, paramSelf, script.getCallSite9().call(paramContext, paramSelf, paramSelf), script.getSymbol1(paramContext.runtime, "page"));if (!page.isTrue()) page = RubyFixnum.one(paramContext.runtime);scope.setValueZeroDepthZero(page);
        // Replaces @categories with the paginated result of (page, @per_page), here (1, 10) for a
        // first page. It then calls respond_to with block_1, which receives the format object.
        script.setVariable3(paramContext.runtime, "@categories", paramSelf, script.getCallSite(10).call(paramContext, paramSelf, script.getVariable0(paramContext.runtime, "@categories", paramSelf), scope.getValueZeroDepthZeroOrNil(paramContext.nil), script.getVariable1(paramContext.runtime, "@per_page", paramSelf)));return script.getCallSite(11).callIter(paramContext, paramSelf, paramSelf, RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody9(paramContext, "block_1$RUBY$__file__,1,format,false,2,lib/controllers/categories_controller.rb,18,false")));
      }
      catch (JumpException.RedoJump redo) {}
    }
  }
  
  /**
   * Format dispatcher for the list route. It registers one handler each for html, json, xml and
   * rss on the same format object, and returns what the rss registration returns.
   */
  public static IRubyObject block_1$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    DynamicScope scope = paramContext.getCurrentScope();scope.setValueZeroDepthZero(paramContext.nil);
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    // The format object is kept in slot 0 of this block's scope. The nested blocks here take no
    // arguments and read nothing from it.
    scope.setValueZeroDepthZero(paramArg);
    // HTML handler, block_2, renders the categories template.
    script.getCallSite(12).callIter(paramContext, paramSelf, scope.getValueZeroDepthZeroOrNil(paramContext.nil), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody0(paramContext, "block_2$RUBY$__file__,-1,,false,0,lib/controllers/categories_controller.rb,19,true")));
    // JSON handler, block_3, supports an optional callback parameter.
    script.getCallSite(15).callIter(paramContext, paramSelf, scope.getValueZeroDepthZeroOrNil(paramContext.nil), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody1(paramContext, "block_3$RUBY$__file__,-1,,false,0,lib/controllers/categories_controller.rb,23,false")));
    // XML handler, block_4, serialises the current @categories page.
    script.getCallSite(22).callIter(paramContext, paramSelf, scope.getValueZeroDepthZeroOrNil(paramContext.nil), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody2(paramContext, "block_4$RUBY$__file__,-1,,false,0,lib/controllers/categories_controller.rb,26,true")));
    // RSS handler, block_5, builds a feed with a builder template.
    return script.getCallSite(24).callIter(paramContext, paramSelf, scope.getValueZeroDepthZeroOrNil(paramContext.nil), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody8(paramContext, "block_5$RUBY$__file__,-1,,false,0,lib/controllers/categories_controller.rb,27,false")));
  }
  
  public static IRubyObject block_2$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    paramContext.getCurrentScope();
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    
    // Category.new with no arguments, stored on self so the template can read it.
    script.setVariable4(paramContext.runtime, "@category", paramSelf, script.getCallSite(13).call(paramContext, paramSelf, script.getConstant3(paramContext, "Category")));
    // The rendered categories template becomes the HTML response body.
    return script.getCallSite(14).call(paramContext, paramSelf, paramSelf, script.getSymbol2(paramContext.runtime, "categories"));
  }
  
  public static IRubyObject block_3$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    paramContext.getCurrentScope();
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    for (;;) {
      try
      {
        // Example: with ?callback=cb, this evaluates @categories.to_json(callback: "cb"); without
        // the parameter, the else branch returns plain @categories.to_json.
        return script.getCallSite(16).call(paramContext, paramSelf, script.getCallSite(17).call(paramContext, paramSelf, paramSelf), script.getSymbol3(paramContext.runtime, "callback")).isTrue() ? script.getCallSite(18).call(paramContext, paramSelf, script.getVariable2(paramContext.runtime, "@categories", paramSelf), RuntimeHelpers.constructHash(paramContext.runtime, script.getSymbol3(paramContext.runtime, "callback"), script.getCallSite(19).call(paramContext, paramSelf, script.getCallSite(20).call(paramContext, paramSelf, paramSelf), script.getSymbol3(paramContext.runtime, "callback")))) : script.getCallSite(21).call(paramContext, paramSelf, script.getVariable3(paramContext.runtime, "@categories", paramSelf));
      }
      catch (JumpException.RedoJump redo) {}
    }
  }
  
  public static IRubyObject block_4$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    paramContext.getCurrentScope();
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    
    // The collection was already paginated in block_0, so only the requested page appears.
    return script.getCallSite(23).call(paramContext, paramSelf, script.getVariable4(paramContext.runtime, "@categories", paramSelf));
  }
  
  /**
   * Hands builder a block, block_6, whose single parameter is the xml document builder.
   */
  public static IRubyObject block_5$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    paramContext.getCurrentScope();
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    
    // The builder call's result is the RSS response body.
    return script.getCallSite(25).callIter(paramContext, paramSelf, paramSelf, RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody7(paramContext, "block_6$RUBY$__file__,1,xml,false,2,lib/controllers/categories_controller.rb,28,false")));
  }
  
  /**
   * Writes the XML declaration, then opens the rss root element. Its nested blocks reach the xml
   * builder by walking outward to this block's scope slot 0.
   */
  public static IRubyObject block_6$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    DynamicScope scope = paramContext.getCurrentScope();scope.setValueZeroDepthZero(paramContext.nil);
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    // Stores the builder in slot 0. block_7, block_8, block_9 and block_10 read it one, two, three
    // and four scopes further out.
    scope.setValueZeroDepthZero(paramArg);
    // Calls instruct! with :xml and {version: "1.0"} to emit the XML declaration before any
    // element.
    script.getCallSite(26).call(paramContext, paramSelf, scope.getValueZeroDepthZeroOrNil(paramContext.nil), script.getSymbol4(paramContext.runtime, "xml"), RuntimeHelpers.constructHash(paramContext.runtime, script.getSymbol5(paramContext.runtime, "version"), script.getString2(paramContext.runtime, 32)));
    // Opens rss with {version: "2.0"}; block_7 fills its content.
    return script.getCallSite(27).callIter(paramContext, paramSelf, scope.getValueZeroDepthZeroOrNil(paramContext.nil), RuntimeHelpers.constructHash(paramContext.runtime, script.getSymbol5(paramContext.runtime, "version"), script.getString3(paramContext.runtime, 32)), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody6(paramContext, "block_7$RUBY$__file__,-1,,false,0,lib/controllers/categories_controller.rb,30,false")));
  }
  
  /**
   * Opens the channel element inside rss.
   */
  public static IRubyObject block_7$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    DynamicScope scope = paramContext.getCurrentScope();
    
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    // The builder is one captured scope up, in block_6's slot 0.
    IRubyObject xml = scope.getNextCapturedScope().getValueZeroDepthZeroOrNil(paramContext.nil);return script.getCallSite(28).callIter(paramContext, paramSelf, xml, RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody5(paramContext, "block_8$RUBY$__file__,-1,,false,0,lib/controllers/categories_controller.rb,31,false")));
  }
  
  public static IRubyObject block_8$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    DynamicScope scope = paramContext.getCurrentScope();
    
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    for (;;)
    {
      try
      {
        // Two scopes up reaches block_6's slot 0, the builder. The channel title comes from string
        // entry 4.
        script.getCallSite(29).call(paramContext, paramSelf, scope.getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(paramContext.nil), script.getString4(paramContext.runtime, 32));
        // The channel description is the literal from string entry 5.
        script.getCallSite(30).call(paramContext, paramSelf, scope.getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(paramContext.nil), script.getString5(paramContext.runtime, 32));
        // The link is the concatenation of the base-URL prefix in entry 6,
        // Sinatra::Application.port as a string, and the feed path in entry 7. The 30 passed to
        // newStringLight is only an initial buffer size. checkIsModule makes the constant lookup
        // fail unless Sinatra resolves to a module.
        script.getCallSite(31).call(paramContext, paramSelf, scope.getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(paramContext.nil), RubyString.newStringLight(paramContext.runtime, 30).append(script.getString6(paramContext.runtime, 32)).append(script.getCallSite(32).call(paramContext, paramSelf, script.getConstantFrom5(RuntimeHelpers.checkIsModule(script.getConstant4(paramContext, "Sinatra")), paramContext, "Application")).asString()).append(script.getString7(paramContext.runtime, 32)));
        // Iterates @categories; block_9 receives each category.
        return script.getCallSite(33).callIter(paramContext, paramSelf, script.getVariable5(paramContext.runtime, "@categories", paramSelf), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody4(paramContext, "block_9$RUBY$__file__,1,category,false,2,lib/controllers/categories_controller.rb,36,false")));
      }
      catch (JumpException.RedoJump redo) {}
    }
  }
  
  /**
   * Per-category item writer. It stores the category and opens an item element whose contents
   * block_10 writes.
   */
  public static IRubyObject block_9$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    DynamicScope scope = paramContext.getCurrentScope();scope.setValueZeroDepthZero(paramContext.nil);
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    // The category goes into slot 0 here. block_10 reads it one scope up.
    scope.setValueZeroDepthZero(paramArg);
    
    // Three scopes up is block_6's slot 0, the builder; item opens a new element for this
    // category.
    return script.getCallSite(34).callIter(paramContext, paramSelf, scope.getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(paramContext.nil), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody3(paramContext, "block_10$RUBY$__file__,-1,,false,0,lib/controllers/categories_controller.rb,37,true")));
  }
  
  /**
   * Writes title, link, pubDate and guid for one category. It takes the builder from four scopes
   * up and the category from one scope up.
   */
  public static IRubyObject block_10$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    DynamicScope scope = paramContext.getCurrentScope();
    
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    
    // The title element gets category.name.
    script.getCallSite(35).call(paramContext, paramSelf, scope.getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(paramContext.nil), script.getCallSite(36).call(paramContext, paramSelf, scope.getNextCapturedScope().getValueZeroDepthZeroOrNil(paramContext.nil)));
    
    // The link is prefix + port + "/categories/" + category.id. For example, with port 4567 and id
    // 7 the string ends in "4567/categories/7".
    script.getCallSite(37).call(paramContext, paramSelf, scope.getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(paramContext.nil), RubyString.newStringLight(paramContext.runtime, 40).append(script.getString6(paramContext.runtime, 32)).append(script.getCallSite(38).call(paramContext, paramSelf, script.getConstantFrom7(RuntimeHelpers.checkIsModule(script.getConstant6(paramContext, "Sinatra")), paramContext, "Application")).asString()).append(script.getString8(paramContext.runtime, 32)).append(script.getCallSite(39).call(paramContext, paramSelf, scope.getNextCapturedScope().getValueZeroDepthZeroOrNil(paramContext.nil)).asString()));
    
    // The category's created_at is turned to a string, reparsed with Time.parse, and formatted
    // with rfc822, which is the date form RSS pubDate uses.
    script.getCallSite(40).call(paramContext, paramSelf, scope.getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(paramContext.nil), script.getCallSite(41).call(paramContext, paramSelf, script.getCallSite(42).call(paramContext, paramSelf, script.getConstant8(paramContext, "Time"), script.getCallSite(43).call(paramContext, paramSelf, script.getCallSite(44).call(paramContext, paramSelf, scope.getNextCapturedScope().getValueZeroDepthZeroOrNil(paramContext.nil))))));
    
    // The guid repeats the link's construction exactly, so each item's guid matches its link.
    return script.getCallSite(45).call(paramContext, paramSelf, scope.getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(paramContext.nil), RubyString.newStringLight(paramContext.runtime, 40).append(script.getString6(paramContext.runtime, 32)).append(script.getCallSite(46).call(paramContext, paramSelf, script.getConstantFrom(RuntimeHelpers.checkIsModule(script.getConstant9(paramContext, "Sinatra")), paramContext, "Application", 10)).asString()).append(script.getString8(paramContext.runtime, 32)).append(script.getCallSite(47).call(paramContext, paramSelf, scope.getNextCapturedScope().getValueZeroDepthZeroOrNil(paramContext.nil)).asString()));
  }
  
  /**
   * Edit-form handler. It loads the category named by params[:id], then dispatches on format
   * through block_12.
   */
  public static IRubyObject block_11$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    paramContext.getCurrentScope();
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    for (;;)
    {
      try
      {
        // Category.find(params[:id]) is stored in @category, which all three format handlers read.
        script.setVariable5(paramContext.runtime, "@category", paramSelf, script.getCallSite(49).call(paramContext, paramSelf, script.getConstant(paramContext, "Category", 11), script.getCallSite(50).call(paramContext, paramSelf, script.getCallSite(51).call(paramContext, paramSelf, paramSelf), script.getSymbol6(paramContext.runtime, "id"))));
        // respond_to with block_12, which takes the format object.
        return script.getCallSite(52).callIter(paramContext, paramSelf, paramSelf, RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 14, "block_12$RUBY$__file__,1,format,false,2,lib/controllers/categories_controller.rb,56,false")));
      }
      catch (JumpException.RedoJump redo) {}
    }
  }
  
  public static IRubyObject block_12$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    DynamicScope scope = paramContext.getCurrentScope();scope.setValueZeroDepthZero(paramContext.nil);
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    scope.setValueZeroDepthZero(paramArg);
    // The HTML handler, block_13, renders the category_edit template.
    script.getCallSite(53).callIter(paramContext, paramSelf, scope.getValueZeroDepthZeroOrNil(paramContext.nil), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 11, "block_13$RUBY$__file__,-1,,false,0,lib/controllers/categories_controller.rb,57,true")));
    // The JSON handler, block_14, returns @category.to_json, with no callback support here, unlike
    // the show route.
    script.getCallSite(55).callIter(paramContext, paramSelf, scope.getValueZeroDepthZeroOrNil(paramContext.nil), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 12, "block_14$RUBY$__file__,-1,,false,0,lib/controllers/categories_controller.rb,58,true")));
    // The XML handler, block_15, returns @category.to_xml.
    return script.getCallSite(57).callIter(paramContext, paramSelf, scope.getValueZeroDepthZeroOrNil(paramContext.nil), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 13, "block_15$RUBY$__file__,-1,,false,0,lib/controllers/categories_controller.rb,59,true")));
  }
  
  public static IRubyObject block_13$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    paramContext.getCurrentScope();
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    
    return script.getCallSite(54).call(paramContext, paramSelf, paramSelf, script.getSymbol7(paramContext.runtime, "category_edit"));
  }
  
  public static IRubyObject block_14$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    paramContext.getCurrentScope();
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    
    return script.getCallSite(56).call(paramContext, paramSelf, script.getVariable6(paramContext.runtime, "@category", paramSelf));
  }
  
  public static IRubyObject block_15$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    paramContext.getCurrentScope();
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    
    return script.getCallSite(58).call(paramContext, paramSelf, script.getVariable7(paramContext.runtime, "@category", paramSelf));
  }
  
  /**
   * Update handler. It gets attribute data, loads the category by id, applies the data and saves.
   * It then sets a message and picks the success or failure respond_to block. Slot 0 holds data
   * and slot 1 holds message; nested blocks read message two scopes up.
   */
  public static IRubyObject block_16$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    // Both locals start as nil. setValueZeroDepthZero returns the value it stored, so the same nil
    // also goes into slot 1.
    DynamicScope scope = paramContext.getCurrentScope();scope.setValueOneDepthZero(scope.setValueZeroDepthZero(paramContext.nil));
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    for (;;)
    {
      try
      {
        // form data, falling back to a JSON-parsed request body
        IRubyObject data = script.getCallSite(60).call(paramContext, paramSelf, script.getCallSite(61).call(paramContext, paramSelf, paramSelf), script.getSymbol8(paramContext.runtime, "category"));
        // When params[:category] is nil or false, the whole request body is read and parsed with
        // JSON.parse. An unparsable body raises out of this handler, since nothing here rescues
        // it.
        if (!data.isTrue()) data = script.getCallSite(62).call(paramContext, paramSelf, script.getConstant(paramContext, "JSON", 12), script.getCallSite(63).call(paramContext, paramSelf, script.getCallSite(64).call(paramContext, paramSelf, script.getCallSite(65).call(paramContext, paramSelf, paramSelf))));
        // Keeps data in slot 0 for the update_attributes call that follows.
        scope.setValueZeroDepthZero(data);
        // find(params[:id]) loads the record. update_attributes(data) then applies the attributes
        // before the explicit save check below.
        script.setVariable6(paramContext.runtime, "@category", paramSelf, script.getCallSite(66).call(paramContext, paramSelf, script.getConstant(paramContext, "Category", 13), script.getCallSite(67).call(paramContext, paramSelf, script.getCallSite(68).call(paramContext, paramSelf, paramSelf), script.getSymbol6(paramContext.runtime, "id"))));script.getCallSite(69).call(paramContext, paramSelf, script.getVariable8(paramContext.runtime, "@category", paramSelf), scope.getValueZeroDepthZeroOrNil(paramContext.nil));
        // A truthy save result picks the success branch; anything else falls through to the
        // failure branch.
        if (script.getCallSite(70).call(paramContext, paramSelf, script.getVariable9(paramContext.runtime, "@category", paramSelf)).isTrue())
        {
          // message becomes "Updated " + @category.name, for example "Updated Books". block_17
          // then shows it as a flash notice or returns it in JSON.
          scope.setValueOneDepthZero(RubyString.newStringLight(paramContext.runtime, 20).append(script.getString(paramContext.runtime, 11, 32)).append(script.getCallSite(71).call(paramContext, paramSelf, script.getVariable(paramContext.runtime, 10, "@category", paramSelf)).asString()));return script.getCallSite(72).callIter(paramContext, paramSelf, paramSelf, RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 18, "block_17$RUBY$__file__,1,format,false,2,lib/controllers/categories_controller.rb,71,false")));
        }
        // On failure, message is the fixed not-saved text in string entry 12.
        scope.setValueOneDepthZero(script.getString(paramContext.runtime, 12, 32));
        // Failure path; block_20 re-renders the edit form or returns a 500 JSON error.
        return script.getCallSite(82).callIter(paramContext, paramSelf, paramSelf, RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 21, "block_20$RUBY$__file__,1,format,false,2,lib/controllers/categories_controller.rb,80,false")));
      }
      catch (JumpException.RedoJump redo) {}
    }
  }
  
  /**
   * Success formats for update: html redirects with a flash notice, and json returns the saved
   * attributes plus a message.
   */
  public static IRubyObject block_17$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    DynamicScope scope = paramContext.getCurrentScope();scope.setValueZeroDepthZero(paramContext.nil);
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    // Stores the format object in slot 0; the nested blocks read only slot 1 two scopes up.
    scope.setValueZeroDepthZero(paramArg);
    
    // HTML handler, block_18.
    script.getCallSite(73).callIter(paramContext, paramSelf, scope.getValueZeroDepthZeroOrNil(paramContext.nil), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 16, "block_18$RUBY$__file__,-1,,false,0,lib/controllers/categories_controller.rb,72,true")));
    // JSON handler, block_19.
    return script.getCallSite(78).callIter(paramContext, paramSelf, scope.getValueZeroDepthZeroOrNil(paramContext.nil), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 17, "block_19$RUBY$__file__,-1,,false,0,lib/controllers/categories_controller.rb,76,true")));
  }
  
  /**
   * Puts the update message into the notice entry of the flash, then redirects to the list path.
   */
  public static IRubyObject block_18$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    DynamicScope scope = paramContext.getCurrentScope();
    
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    // flash is called on self, and the hash-like object it returns receives the assignment.
    IRubyObject flash = script.getCallSite(74).call(paramContext, paramSelf, paramSelf);
    // Assigns flash[:notice] = message. message sits in slot 1 two scopes up, in block_16.
    // selectAttrAsgnCallSite picks one of call sites 75 and 76 for the []= call, based on flash
    // and self.
    RuntimeHelpers.doAttrAsgn(flash, RuntimeHelpers.selectAttrAsgnCallSite(flash, paramSelf, script.getCallSite(75), script.getCallSite(76)), script.getSymbol9(paramContext.runtime, "notice"), scope.getNextCapturedScope().getNextCapturedScope().getValueOneDepthZeroOrNil(paramContext.nil), paramContext, paramSelf);
    // Redirects to the list path, entry 0.
    return script.getCallSite(77).call(paramContext, paramSelf, paramSelf, script.getString0(paramContext.runtime, 32));
  }
  
  /**
   * Returns the saved category's attributes merged with {success: true, message: message},
   * serialised as JSON.
   */
  public static IRubyObject block_19$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    DynamicScope scope = paramContext.getCurrentScope();
    
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    // pollThreadEvents lets pending thread events, such as a raise or kill from another thread, be
    // handled before the response is built. The merge happens on the attributes hash, so keys
    // named success or message in the record would be overwritten.
    paramContext.pollThreadEvents();return script.getCallSite(79).call(paramContext, paramSelf, script.getCallSite(80).call(paramContext, paramSelf, script.getCallSite(81).call(paramContext, paramSelf, script.getVariable(paramContext.runtime, 11, "@category", paramSelf)), RuntimeHelpers.constructHash(paramContext.runtime, script.getSymbol(paramContext.runtime, 10, "success"), paramContext.runtime.getTrue(), script.getSymbol(paramContext.runtime, 11, "message"), scope.getNextCapturedScope().getNextCapturedScope().getValueOneDepthZeroOrNil(paramContext.nil))));
  }
  
  /**
   * Failure formats for update: html re-renders the edit form with an error message, and json
   * returns a 500 status with the validation errors.
   */
  public static IRubyObject block_20$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    DynamicScope scope = paramContext.getCurrentScope();scope.setValueZeroDepthZero(paramContext.nil);
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    // The format object goes into slot 0; the nested blocks read only slot 1 two scopes up.
    scope.setValueZeroDepthZero(paramArg);
    
    // HTML handler, block_21.
    script.getCallSite(83).callIter(paramContext, paramSelf, scope.getValueZeroDepthZeroOrNil(paramContext.nil), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 19, "block_21$RUBY$__file__,-1,,false,0,lib/controllers/categories_controller.rb,81,true")));
    // JSON handler, block_22.
    return script.getCallSite(85).callIter(paramContext, paramSelf, scope.getValueZeroDepthZeroOrNil(paramContext.nil), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 20, "block_22$RUBY$__file__,-1,,false,0,lib/controllers/categories_controller.rb,85,true")));
  }
  
  public static IRubyObject block_21$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    DynamicScope scope = paramContext.getCurrentScope();
    
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    // message is read from block_16's slot 1, two scopes up.
    IRubyObject message = scope.getNextCapturedScope().getNextCapturedScope().getValueOneDepthZeroOrNil(paramContext.nil);script.setVariable7(paramContext.runtime, "@message", paramSelf, message);
    // Renders category_edit again; @category still holds the unsaved attributes.
    return script.getCallSite(84).call(paramContext, paramSelf, paramSelf, script.getSymbol7(paramContext.runtime, "category_edit"));
  }
  
  /**
   * Sets the status from string entry 13, then returns a JSON object with success false, the
   * message and the record's errors.
   */
  public static IRubyObject block_22$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    DynamicScope scope = paramContext.getCurrentScope();
    
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    
    // The status value is passed as the string in entry 13, not as an integer.
    script.getCallSite(86).call(paramContext, paramSelf, paramSelf, script.getString(paramContext.runtime, 13, 32));
    
    // Builds {success: false, message: message, errors: @category.errors} and serialises it. Here
    // the record's attributes are not included.
    paramContext.pollThreadEvents();return script.getCallSite(87).call(paramContext, paramSelf, RuntimeHelpers.constructHash(paramContext.runtime, script.getSymbol(paramContext.runtime, 10, "success"), paramContext.runtime.getFalse(), script.getSymbol(paramContext.runtime, 11, "message"), scope.getNextCapturedScope().getNextCapturedScope().getValueOneDepthZeroOrNil(paramContext.nil), script.getSymbol(paramContext.runtime, 12, "errors"), script.getCallSite(88).call(paramContext, paramSelf, script.getVariable(paramContext.runtime, 12, "@category", paramSelf))));
  }
  
  /**
   * Show handler. It loads the category by params[:id] and dispatches on format through block_24.
   */
  public static IRubyObject block_23$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    paramContext.getCurrentScope();
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    for (;;)
    {
      try
      {
        // Category.find(params[:id]) goes into @category for all three format handlers.
        script.setVariable8(paramContext.runtime, "@category", paramSelf, script.getCallSite(90).call(paramContext, paramSelf, script.getConstant(paramContext, "Category", 14), script.getCallSite(91).call(paramContext, paramSelf, script.getCallSite(92).call(paramContext, paramSelf, paramSelf), script.getSymbol6(paramContext.runtime, "id"))));
        // respond_to with block_24.
        return script.getCallSite(93).callIter(paramContext, paramSelf, paramSelf, RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 26, "block_24$RUBY$__file__,1,format,false,2,lib/controllers/categories_controller.rb,97,false")));
      }
      catch (JumpException.RedoJump redo) {}
    }
  }
  
  /**
   * Registers html, json and xml handlers for showing one category.
   */
  public static IRubyObject block_24$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    DynamicScope scope = paramContext.getCurrentScope();scope.setValueZeroDepthZero(paramContext.nil);
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    // The format object goes into slot 0; the nested blocks do not read it.
    scope.setValueZeroDepthZero(paramArg);
    // HTML handler, block_25, renders the category template.
    script.getCallSite(94).callIter(paramContext, paramSelf, scope.getValueZeroDepthZeroOrNil(paramContext.nil), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 23, "block_25$RUBY$__file__,-1,,false,0,lib/controllers/categories_controller.rb,98,true")));
    // JSON handler, block_26, wraps the output in the callback when one is given.
    script.getCallSite(96).callIter(paramContext, paramSelf, scope.getValueZeroDepthZeroOrNil(paramContext.nil), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 24, "block_26$RUBY$__file__,-1,,false,0,lib/controllers/categories_controller.rb,99,false")));
    // XML handler, block_27.
    return script.getCallSite(103).callIter(paramContext, paramSelf, scope.getValueZeroDepthZeroOrNil(paramContext.nil), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 25, "block_27$RUBY$__file__,-1,,false,0,lib/controllers/categories_controller.rb,102,true")));
  }
  
  public static IRubyObject block_25$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    paramContext.getCurrentScope();
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    
    return script.getCallSite(95).call(paramContext, paramSelf, paramSelf, script.getSymbol8(paramContext.runtime, "category"));
  }
  
  /**
   * JSON for one category, using the same callback rule as the list route's block_3.
   */
  public static IRubyObject block_26$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    paramContext.getCurrentScope();
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    for (;;) {
      try
      {
        // For example, ?callback=cb gives @category.to_json(callback: "cb"); without it, the
        // result is plain @category.to_json.
        return script.getCallSite(97).call(paramContext, paramSelf, script.getCallSite(98).call(paramContext, paramSelf, paramSelf), script.getSymbol3(paramContext.runtime, "callback")).isTrue() ? script.getCallSite(99).call(paramContext, paramSelf, script.getVariable(paramContext.runtime, 13, "@category", paramSelf), RuntimeHelpers.constructHash(paramContext.runtime, script.getSymbol3(paramContext.runtime, "callback"), script.getCallSite(100).call(paramContext, paramSelf, script.getCallSite(101).call(paramContext, paramSelf, paramSelf), script.getSymbol3(paramContext.runtime, "callback")))) : script.getCallSite(102).call(paramContext, paramSelf, script.getVariable(paramContext.runtime, 14, "@category", paramSelf));
      }
      catch (JumpException.RedoJump redo) {}
    }
  }
  
  public static IRubyObject block_27$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    paramContext.getCurrentScope();
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    
    return script.getCallSite(104).call(paramContext, paramSelf, script.getVariable(paramContext.runtime, 15, "@category", paramSelf));
  }
  
  /**
   * Body of the products route. It evaluates to nil, so the route returns nil and sets no response
   * body of its own.
   */
  public static IRubyObject block_28$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    paramContext.getCurrentScope();
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    
    return paramContext.nil;
  }
  
  /**
   * Create handler. It prints params[:category] to standard output, then gets attribute data with
   * a fallback to an empty hash on parse errors. It builds and saves a new Category and picks the
   * success or failure respond_to block. Slot 0 holds data and slot 1 holds message.
   */
  public static IRubyObject block_29$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    // Both slots start nil, as in block_16.
    DynamicScope scope = paramContext.getCurrentScope();scope.setValueOneDepthZero(scope.setValueZeroDepthZero(paramContext.nil));
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    for (;;)
    {
      try
      {
      
        // puts writes the raw params[:category] value to the process's standard output before any
        // parsing.
        script.getCallSite(107).call(paramContext, paramSelf, paramSelf, script.getCallSite(108).call(paramContext, paramSelf, script.getCallSite(109).call(paramContext, paramSelf, paramSelf), script.getSymbol8(paramContext.runtime, "category")));
        // Data comes from the rescue wrapper below. A StandardError while reading or parsing
        // yields {}, and Category.new(data) is then built from whatever that returned.
        scope.setValueZeroDepthZero(chained_0_rescue_1$RUBY$SYNTHETIC__file__(script, paramContext, paramSelf, paramArg, paramBlock));script.setVariable9(paramContext.runtime, "@category", paramSelf, script.getCallSite(116).call(paramContext, paramSelf, script.getConstant(paramContext, "Category", 16), scope.getValueZeroDepthZeroOrNil(paramContext.nil)));
        // A truthy save result means success; otherwise the failure branch runs.
        if (script.getCallSite(117).call(paramContext, paramSelf, script.getVariable(paramContext.runtime, 16, "@category", paramSelf)).isTrue())
        {
          // The message is "Created " + name, for example "Created Books". block_30 then uses it.
          scope.setValueOneDepthZero(RubyString.newStringLight(paramContext.runtime, 20).append(script.getString(paramContext.runtime, 15, 32)).append(script.getCallSite(118).call(paramContext, paramSelf, script.getVariable(paramContext.runtime, 17, "@category", paramSelf)).asString()));return script.getCallSite(119).callIter(paramContext, paramSelf, paramSelf, RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 31, "block_30$RUBY$__file__,1,format,false,2,lib/controllers/categories_controller.rb,119,false")));
        }
        // The same not-saved text as the update route, from entry 12.
        scope.setValueOneDepthZero(script.getString(paramContext.runtime, 12, 32));
        // Failure path; block_33 re-renders the list page with the message, or returns 500 JSON.
        return script.getCallSite(129).callIter(paramContext, paramSelf, paramSelf, RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 34, "block_33$RUBY$__file__,1,format,false,2,lib/controllers/categories_controller.rb,128,false")));
      }
      catch (JumpException.RedoJump redo) {}
    }
  }
  
  /**
   * Gets the create data with Ruby-style rescue semantics. It tries params[:category], falling
   * back to a JSON parse of the request body. A StandardError raised there is swallowed and
   * replaced by an empty hash. Flow-control jumps and errors that are not StandardError are
   * rethrown. The caller's $! (errorInfo) is restored on normal exit and on flow-control exits.
   */
  public static IRubyObject chained_0_rescue_1$RUBY$SYNTHETIC__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    // Saves the current errorInfo so that handling an error here does not leak a new $! to the
    // caller after return.
    paramContext.getCurrentScope();IRubyObject errorInfo = paramContext.getErrorInfo();
    IRubyObject data;
    try
    {
      try
      {
        // Form field first, with the same order as the update route.
        data = script.getCallSite(110).call(paramContext, paramSelf, script.getCallSite(111).call(paramContext, paramSelf, paramSelf), script.getSymbol8(paramContext.runtime, "category"));
        // Only a nil or false form value triggers the body parse.
        if (!data.isTrue())
        {
          // Reads request.body and parses it with JSON.parse. A parse failure on a StandardError
          // subclass goes to the rescue branch below.
          data = script.getCallSite(112).call(paramContext, paramSelf, script.getConstant(paramContext, "JSON", 15), script.getCallSite(113).call(paramContext, paramSelf, script.getCallSite(114).call(paramContext, paramSelf, script.getCallSite(115).call(paramContext, paramSelf, paramSelf))));
        }
      }
      catch (JumpException.FlowControlException flow)
      {
        // Flow-control exceptions such as break, next or return are not errors, so they pass
        // through untouched.
        throw flow;
      }
      catch (Throwable error)
      {
        // isJavaExceptionHandled checks the throwable against StandardError, the class a bare
        // rescue catches. Anything outside it propagates.
        if (!RuntimeHelpers.isJavaExceptionHandled(error, paramContext.runtime.getStandardError(), paramContext).isTrue())
        {
          // Unhandled errors leave this method without running the rescue body.
          throw error;
        }
        // Makes the caught error visible as $! while the rescue body runs.
        RuntimeHelpers.storeExceptionInErrorInfo(error, paramContext);
        // Example: an empty form field plus a malformed JSON body gives {} here, so Category.new
        // receives an empty hash.
        data = chained_1_rescue_line_115(script, paramContext, paramSelf, paramArg, paramBlock);
        // The rescue finished normally, so the stored error is cleared.
        RuntimeHelpers.clearErrorInfo(paramContext);
      }
    }
    catch (JumpException.FlowControlException flow)
    {
      // Restores the caller's errorInfo before letting a flow-control jump continue outward.
      paramContext.setErrorInfo(errorInfo);
      throw flow;
    }
    // Restores the caller's errorInfo on the normal exit path as well.
    paramContext.setErrorInfo(errorInfo);
    return data;
  }
  
  /**
   * Rescue body for the create route. It always returns a new, empty Hash.
   */
  public static IRubyObject chained_1_rescue_line_115(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    // Each call creates a new hash, so no state is carried between requests.
    paramContext.getCurrentScope();return RubyHash.newHash(paramContext.runtime);
  }
  
  /**
   * Success formats for create: html redirects with a notice, and json returns the attributes plus
   * success and message.
   */
  public static IRubyObject block_30$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    DynamicScope scope = paramContext.getCurrentScope();scope.setValueZeroDepthZero(paramContext.nil);
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    // The format object goes into slot 0; the nested blocks read only slot 1 two scopes up.
    scope.setValueZeroDepthZero(paramArg);
    
    // HTML handler, block_31.
    script.getCallSite(120).callIter(paramContext, paramSelf, scope.getValueZeroDepthZeroOrNil(paramContext.nil), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 29, "block_31$RUBY$__file__,-1,,false,0,lib/controllers/categories_controller.rb,120,true")));
    // JSON handler, block_32.
    return script.getCallSite(125).callIter(paramContext, paramSelf, scope.getValueZeroDepthZeroOrNil(paramContext.nil), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 30, "block_32$RUBY$__file__,-1,,false,0,lib/controllers/categories_controller.rb,124,true")));
  }
  
  /**
   * Sets flash[:notice] to the creation message and redirects to the list path, matching block_18.
   */
  public static IRubyObject block_31$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    DynamicScope scope = paramContext.getCurrentScope();
    
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    
    // Gets the flash object from self.
    IRubyObject flash = script.getCallSite(121).call(paramContext, paramSelf, paramSelf);
    // message is block_29's slot 1, two scopes up. The []= call site is chosen between 122 and
    // 123.
    RuntimeHelpers.doAttrAsgn(flash, RuntimeHelpers.selectAttrAsgnCallSite(flash, paramSelf, script.getCallSite(122), script.getCallSite(123)), script.getSymbol9(paramContext.runtime, "notice"), scope.getNextCapturedScope().getNextCapturedScope().getValueOneDepthZeroOrNil(paramContext.nil), paramContext, paramSelf);
    // Redirects to the list path, entry 0.
    return script.getCallSite(124).call(paramContext, paramSelf, paramSelf, script.getString0(paramContext.runtime, 32));
  }
  
  /**
   * Returns the new record's attributes merged with {success: true, message: message}, serialised
   * as JSON.
   */
  public static IRubyObject block_32$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    DynamicScope scope = paramContext.getCurrentScope();
    
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    // As in block_19, the merge overwrites any success or message keys in the attributes.
    paramContext.pollThreadEvents();return script.getCallSite(126).call(paramContext, paramSelf, script.getCallSite(127).call(paramContext, paramSelf, script.getCallSite(128).call(paramContext, paramSelf, script.getVariable(paramContext.runtime, 18, "@category", paramSelf)), RuntimeHelpers.constructHash(paramContext.runtime, script.getSymbol(paramContext.runtime, 10, "success"), paramContext.runtime.getTrue(), script.getSymbol(paramContext.runtime, 11, "message"), scope.getNextCapturedScope().getNextCapturedScope().getValueOneDepthZeroOrNil(paramContext.nil))));
  }
  
  /**
   * Failure formats for create: html re-renders the list page with an error, and json returns 500
   * with the errors.
   */
  public static IRubyObject block_33$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    DynamicScope scope = paramContext.getCurrentScope();scope.setValueZeroDepthZero(paramContext.nil);
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    // The format object goes into slot 0; the nested blocks read only slot 1 two scopes up.
    scope.setValueZeroDepthZero(paramArg);
    
    // HTML handler, block_34.
    script.getCallSite(130).callIter(paramContext, paramSelf, scope.getValueZeroDepthZeroOrNil(paramContext.nil), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 32, "block_34$RUBY$__file__,-1,,false,0,lib/controllers/categories_controller.rb,129,true")));
    // JSON handler, block_35.
    return script.getCallSite(135).callIter(paramContext, paramSelf, scope.getValueZeroDepthZeroOrNil(paramContext.nil), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 33, "block_35$RUBY$__file__,-1,,false,0,lib/controllers/categories_controller.rb,137,true")));
  }
  
  public static IRubyObject block_34$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    DynamicScope scope = paramContext.getCurrentScope();
    
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    
    // The failure message from block_29's slot 1 is stored on self for the template to show.
    script.setVariable(paramContext.runtime, 10, "@message", paramSelf, scope.getNextCapturedScope().getNextCapturedScope().getValueOneDepthZeroOrNil(paramContext.nil));
    
    // Same page size as the list route, 10.
    script.setVariable(paramContext.runtime, 11, "@per_page", paramSelf, script.getFixnum0(paramContext.runtime, 10));
    // Counts all categories, as block_0 does.
    script.setVariable(paramContext.runtime, 12, "@categories_count", paramSelf, script.getCallSite(131).call(paramContext, paramSelf, script.getConstant(paramContext, "Category", 17)));
    // Calls paginate(1, 10) on Category first, then order("created_at desc") on that result. This
    // is the reverse of block_0, which orders before paginating.
    script.setVariable(paramContext.runtime, 13, "@categories", paramSelf, script.getCallSite(132).call(paramContext, paramSelf, script.getCallSite(133).call(paramContext, paramSelf, script.getConstant(paramContext, "Category", 18), RubyFixnum.one(paramContext.runtime), script.getFixnum0(paramContext.runtime, 10)), script.getString1(paramContext.runtime, 32)));
    // Renders the categories template, which has @category still holding the unsaved record.
    return script.getCallSite(134).call(paramContext, paramSelf, paramSelf, script.getSymbol2(paramContext.runtime, "categories"));
  }
  
  public static IRubyObject block_35$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    DynamicScope scope = paramContext.getCurrentScope();
    
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    
    // The status is passed as the string in entry 13.
    script.getCallSite(136).call(paramContext, paramSelf, paramSelf, script.getString(paramContext.runtime, 13, 32));
    
    // The message comes from block_29's slot 1; the errors come from the unsaved @category.
    paramContext.pollThreadEvents();return script.getCallSite(137).call(paramContext, paramSelf, RuntimeHelpers.constructHash(paramContext.runtime, script.getSymbol(paramContext.runtime, 10, "success"), paramContext.runtime.getFalse(), script.getSymbol(paramContext.runtime, 11, "message"), scope.getNextCapturedScope().getNextCapturedScope().getValueOneDepthZeroOrNil(paramContext.nil), script.getSymbol(paramContext.runtime, 12, "errors"), script.getCallSite(138).call(paramContext, paramSelf, script.getVariable(paramContext.runtime, 19, "@category", paramSelf))));
  }
  
  /**
   * Delete handler. It loads the category by id, destroys it, and builds the message from its
   * name. It then dispatches on format through block_37. The message lives in slot 0, not slot 1
   * as in the update and create routes.
   */
  public static IRubyObject block_36$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    DynamicScope scope = paramContext.getCurrentScope();scope.setValueZeroDepthZero(paramContext.nil);
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    for (;;)
    {
      try
      {
        // The name is read after destroy, from the in-memory object. For example, deleting "Books"
        // gives "Books was deleted.". respond_to then runs block_37.
        script.setVariable(paramContext.runtime, 14, "@category", paramSelf, script.getCallSite(140).call(paramContext, paramSelf, script.getConstant(paramContext, "Category", 19), script.getCallSite(141).call(paramContext, paramSelf, script.getCallSite(142).call(paramContext, paramSelf, paramSelf), script.getSymbol6(paramContext.runtime, "id"))));script.getCallSite(143).call(paramContext, paramSelf, script.getVariable(paramContext.runtime, 20, "@category", paramSelf));scope.setValueZeroDepthZero(RubyString.newStringLight(paramContext.runtime, 20).append(script.getCallSite(144).call(paramContext, paramSelf, script.getVariable(paramContext.runtime, 21, "@category", paramSelf)).asString()).append(script.getString(paramContext.runtime, 16, 32)));return script.getCallSite(145).callIter(paramContext, paramSelf, paramSelf, RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 38, "block_37$RUBY$__file__,1,format,false,2,lib/controllers/categories_controller.rb,151,false")));
      }
      catch (JumpException.RedoJump redo) {}
    }
  }
  
  /**
   * Formats for delete: html sets a notice and redirects, and json returns success with the
   * message.
   */
  public static IRubyObject block_37$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    DynamicScope scope = paramContext.getCurrentScope();scope.setValueZeroDepthZero(paramContext.nil);
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    // The format object goes into slot 0 of this block. The message is block_36's slot 0, two
    // scopes up.
    scope.setValueZeroDepthZero(paramArg);
    
    // HTML handler, block_38.
    script.getCallSite(146).callIter(paramContext, paramSelf, scope.getValueZeroDepthZeroOrNil(paramContext.nil), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 36, "block_38$RUBY$__file__,-1,,false,0,lib/controllers/categories_controller.rb,152,true")));
    // JSON handler, block_39.
    return script.getCallSite(151).callIter(paramContext, paramSelf, scope.getValueZeroDepthZeroOrNil(paramContext.nil), RuntimeHelpers.createBlock(paramContext, paramSelf, script.getBlockBody(paramContext, 37, "block_39$RUBY$__file__,-1,,false,0,lib/controllers/categories_controller.rb,156,true")));
  }
  
  /**
   * Sets flash[:notice] to the delete message and redirects to the list path.
   */
  public static IRubyObject block_38$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    DynamicScope scope = paramContext.getCurrentScope();
    
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    IRubyObject flash = script.getCallSite(147).call(paramContext, paramSelf, paramSelf);
    // Reads slot 0 two scopes up, not slot 1, because block_36 keeps its only local in slot 0.
    RuntimeHelpers.doAttrAsgn(flash, RuntimeHelpers.selectAttrAsgnCallSite(flash, paramSelf, script.getCallSite(148), script.getCallSite(149)), script.getSymbol9(paramContext.runtime, "notice"), scope.getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(paramContext.nil), paramContext, paramSelf);
    // Redirects to the list path, entry 0.
    return script.getCallSite(150).call(paramContext, paramSelf, paramSelf, script.getString0(paramContext.runtime, 32));
  }
  
  /**
   * Returns {success: true, message: message} as JSON. It includes no record attributes, since the
   * record has been destroyed.
   */
  public static IRubyObject block_39$RUBY$__file__(categories_controller script, ThreadContext paramContext, IRubyObject paramSelf, IRubyObject paramArg, Block paramBlock)
  {
    DynamicScope scope = paramContext.getCurrentScope();
    
    RuntimeHelpers.processBlockArgument(paramContext.runtime, paramBlock);
    
    // The message comes from block_36's slot 0, two scopes up.
    paramContext.pollThreadEvents();return script.getCallSite(152).call(paramContext, paramSelf, RuntimeHelpers.constructHash(paramContext.runtime, script.getSymbol(paramContext.runtime, 10, "success"), paramContext.runtime.getTrue(), script.getSymbol(paramContext.runtime, 11, "message"), scope.getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(paramContext.nil)));
  }
  
  /**
   * Loads the script into a runtime. It sets up the top-level frame and scope, runs __file__ to
   * register every route, and always tears the frame down afterwards.
   */
  public IRubyObject load(ThreadContext paramContext, IRubyObject paramSelf, boolean paramWrap)
  {
    try
    {
      // Pushes the load frame with the given wrap flag and the scope descriptor; this must come
      // before __file__ so route registration has a current scope.
      RuntimeHelpers.preLoad(paramContext, ",0,0,-2", paramWrap);
      // The top-level body takes no arguments and no block.
      return __file__(this, paramContext, paramSelf, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    finally
    {
      // In finally, so the load frame is popped even when a route registration raises.
      RuntimeHelpers.postLoad(paramContext);
    }
  }
  
  /**
   * Standalone entry point. It builds a fresh runtime whose argv is the process arguments, then
   * loads this script against that runtime's top-level self without wrapping.
   */
  public static void main(String[] paramArgv)
  {
    categories_controller script = new categories_controller();
    // The script's filename becomes the resource URL of this class file, as found by its class
    // loader.
    String str = categories_controller.class.getClassLoader().getResource("lib/controllers/categories_controller.class").toString();
    script.setFilename(str);
    
    // Configuration carries the command-line arguments through to the Ruby program as its argv.
    RubyInstanceConfig config = new RubyInstanceConfig();
    config.setArgv(paramArgv);
    config.setScriptFileName(str);
    // A new, independent runtime is created for each main call.
    Ruby runtime = Ruby.newInstance(config);
    // Runs load on the runtime's current thread context; route registration then happens as in any
    // other load.
    script.load(runtime.getCurrentContext(), runtime.getTopSelf(), false);
  }
}
