package lib.models;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyClass;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyString;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.ast.executable.RuntimeCache;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Arity;
import org.jruby.runtime.Block;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;

/**
 * Defines or reopens a Ruby class Category under the current namespace with ActiveRecord::Base as
 * its superclass and runs its class body on it. The body makes class-level calls on the class
 * itself: two naming :product_categories and :products (the second with through:
 * :product_categories), three given :name, and two that register named scopes, :with_keyword and
 * :paginate. Each scope is paired with the result of a call site that receives a block. Block 0
 * turns a search word into a pattern passed along with the "name like ?" text; block 1 takes page
 * and per_page and chains two calls on the class from them.
 */
public class category extends AbstractScript {
    private static void setPosition(ThreadContext context, int line) {
        context.setFileAndLine("lib/models/category.rb", line);
    }
    public category() {
        filename = "lib/models/category.rb";
        super.runtimeCache = new RuntimeCache();
        // Sets up the call sites, symbols and constants that the class body and both blocks use,
        // so it must run before any of them.
        initFromDescriptor("has_many\uFFFFF\uFFFFhas_many\uFFFFF\uFFFFvalidates_presence_of\uFFFFF\uFFFFvalidates_uniqueness_of\uFFFFF\uFFFFattr_accessible\uFFFFF\uFFFFscope\uFFFFF\uFFFFlambda\uFFFFF\uFFFFwhere\uFFFFF\uFFFFscope\uFFFFF\uFFFFlambda\uFFFFF\uFFFFoffset\uFFFFN\uFFFFlimit\uFFFFF\uFFFFto_i\uFFFFN\uFFFF*\uFFFFN\uFFFF-\uFFFFN\uFFFFto_i\uFFFFN\uFFFFto_i\uFFFFN\uFFFF\001\006\000\000\002\000\000\000\000\002\000\000\002\001");
        setEncoding(0, "ASCII-8BIT");
        // Byte-list slot 0 holds the "%" placed on both sides of the search word, and slot 1 holds
        // the condition text that the pattern is bound to.
        setByteList(0, "%", getEncoding0());
        setByteList(1, "name like ?", getEncoding0());
    }
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0)
    public static IRubyObject __file__(category script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        // ActiveRecord must resolve to a module before Base is looked up in it; the Base found is
        // handed on as the receiver that becomes Category's superclass.
        return class_0$RUBY$Category(script, context, script.getConstantFrom1(RuntimeHelpers.checkIsModule(script.getConstant0(context, "ActiveRecord")), context, "Base"), Block.NULL_BLOCK);
    }
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        return __file__(this, context, self, args, block);
    }
    public static IRubyObject class_0$RUBY$Category(category script, ThreadContext context, IRubyObject receiver, Block block) {
		context.getCurrentScope().getValues();
        // prepareSuperClass checks that the receiver can serve as a superclass before the class is
        // defined.
        RubyClass superClazz = RuntimeHelpers.prepareSuperClass((context.runtime), receiver);
        RubyClass category;
		// defineOrGetClassUnder reopens Category if it already exists, and the class body then
		// runs with that class as self.
		context.preCompiledClass(category = RuntimeHelpers.prepareClassNamespace(context, (context.nil)).defineOrGetClassUnder("Category", superClazz), script.getScope0(context, ",0,0,-1"));
		context.getCurrentScope();
        try {
            script.getCallSite0().call(context, category, category, script.getSymbol0((context.runtime), "product_categories"));
            // The hash built here carries through: :product_categories, so the second association
            // goes by way of the first.
            script.getCallSite1().call(context, category, category, script.getSymbol1((context.runtime), "products"), RuntimeHelpers.constructHash((context.runtime), script.getSymbol2((context.runtime), "through"), script.getSymbol0((context.runtime), "product_categories")));
            script.getCallSite2().call(context, category, category, script.getSymbol3(context.runtime, "name"));
            script.getCallSite3().call(context, category, category, script.getSymbol3(context.runtime, "name"));
            script.getCallSite4().call(context, category, category, script.getSymbol3(context.runtime, "name"));
            // callIter hands block 0 to call site 6, and its result is what gets registered under
            // :with_keyword.
            script.getCallSite5().call(context, category, category, script.getSymbol4(context.runtime, "with_keyword"), script.getCallSite6().callIter(context, category, category, RuntimeHelpers.createBlock(context, category, script.getBlockBody0(context,"block_0$RUBY$Category,1,word;term,false,2,lib/models/category.rb,9,true"))));
            // The :paginate registration is the last statement, so its result is the value
            // returned by the class body.
            return script.getCallSite8().call(context, category, category, script.getSymbol5((context.runtime), "paginate"), script.getCallSite9().callIter(context, category, category, RuntimeHelpers.createBlock(context, category, script.getBlockBody1(context,"block_1$RUBY$Category,2,page;per_page,true,1,lib/models/category.rb,15,true"))));
        }
        finally {
            // In finally, so the class scope is popped even when one of the class-level calls
            // raises.
            context.postCompiledClass();
        }
    }
    // Filters by name with a "%word%" pattern bound to the "name like ?" condition
    public static IRubyObject block_0$RUBY$Category(category script, ThreadContext context, IRubyObject self, IRubyObject arg, Block block) {
		context.getCurrentScope();
		RuntimeHelpers.processBlockArgument(context.runtime, block);
        IRubyObject word = arg;
        // Worked example: word "tea" yields the term "%tea%"; asString turns a non-string word
        // into its string form before it is surrounded. The 30 is only the starting capacity.
        IRubyObject term = RubyString.newStringLight(context.runtime, 30).append(script.getString0((context.runtime), 32)).append(word.asString()).append(script.getString0((context.runtime), 32));
        // The condition text and the term go in as a two-element array, so the term is bound to
        // the ? placeholder rather than written into the condition text.
        return script.getCallSite7().call(context, self, self, RuntimeHelpers.constructRubyArray((context.runtime), script.getString1((context.runtime), 32), term));
    }
    public static IRubyObject block_1$RUBY$Category(category script, ThreadContext context, IRubyObject self, IRubyObject arg, Block block) {
		context.getCurrentScope();
		RuntimeHelpers.processBlockArgument(context.runtime, block);
        // The block's single argument is spread into an array, so page and per_page are filled in
        // order and any missing one becomes nil; given only a page, per_page is nil.
        RubyArray varsplat = RuntimeHelpers.ensureMultipleAssignableRubyArray(arg, context.runtime, true);
		IRubyObject page = RuntimeHelpers.arrayEntryOrNilZero(varsplat);
        IRubyObject per_page = RuntimeHelpers.arrayEntryOrNilOne(varsplat);
		// The inner call on self is given call site 12's result for per_page; call site 10 is then
		// called on its result with call site 15's result for page, combined with 1 at call site
		// 14 and with per_page's call site 16 result at call site 13.
		return script.getCallSite(10).call(context, self, script.getCallSite(11).call(context, self, self, script.getCallSite(12).call(context, self, per_page)), script.getCallSite(13).call(context, self, script.getCallSite(14).call(context, self, script.getCallSite(15).call(context, self, page), 1L), script.getCallSite(16).call(context, self, per_page)));
    }
    public static IRubyObject class_0$RUBY$Category(category script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
		// The class body takes no arguments; any given make this check raise before it runs.
		Arity.checkArgumentCount((context.getRuntime()), args, 0, 0);
        return class_0$RUBY$Category(script, context, self, block);
    }
    /**
     * Runs __file__ between preLoad and postLoad, with postLoad in finally so it happens even when
     * the class body raises.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, boolean wrap) {
		try {
			RuntimeHelpers.preLoad(context, ",0,0,-2", wrap);
			IRubyObject value = __file__(this, context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
			return value;
		}
		finally {
			RuntimeHelpers.postLoad(context);
		}
	}
    public static void main(String[] args) {
        category script;
        // The URL of this class's resource file stands in as the script file name for both the
        // script and the new runtime.
        String name = (script = new category()).getClass().getClassLoader().getResource("lib/models/category.class").toString();
        script.setFilename(name);
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args); config.setScriptFileName(name);
        Ruby ruby = Ruby.newInstance(config);
        // Loads the script into a fresh runtime with the top-level object as self and wrap set to
        // false.
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), false);
    }
}
