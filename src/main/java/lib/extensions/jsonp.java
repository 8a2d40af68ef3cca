package lib.extensions;

import org.jruby.Ruby;
import org.jruby.RubyFixnum;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
import org.jruby.RubyString;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.ast.executable.RuntimeCache;
import org.jruby.internal.runtime.methods.CallConfiguration;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Arity;
import org.jruby.runtime.Block;
import org.jruby.runtime.DynamicScope;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;

/**
 * Builds a Ruby module JSONP whose included hook redefines to_json on the including class, then
 * includes that module into Hash, Array, ActiveRecord::Base and ActiveRecord::Relation. Loading
 * runs __file__, which defines the module body first and only then makes the four include calls,
 * so the JSONP constant already exists when they look it up. The included hook stores its argument
 * and hands a block to call site 0; that block aliases the existing to_json as orig_to_json before
 * defining the replacement. The replacement keeps its locals a, callback and r in scope slots 0 to
 * 2, builds the JSON text with a call on self, and wraps it in the cleaned callback name when one
 * is found.
 */
public class jsonp extends AbstractScript {
    private static void setPosition(ThreadContext context, int line) {
        context.setFileAndLine("lib/extensions/jsonp.rb", line);
    }
    public jsonp() {
        filename = "lib/extensions/jsonp.rb";
        super.runtimeCache = new RuntimeCache();
        // Sets up the call sites, symbols, constants and scopes that the static methods reach
        // through the script's getters, so it must run before any of them is called.
        initFromDescriptor("class_eval\uFFFFN\uFFFF[]\uFFFFN\uFFFFnil?\uFFFFN\uFFFF[]\uFFFFN\uFFFF[]\uFFFFN\uFFFF[]\uFFFFN\uFFFF[]\uFFFFN\uFFFForig_to_json\uFFFFF\uFFFF[]\uFFFFN\uFFFFsend\uFFFFN\uFFFFsend\uFFFFN\uFFFFsend\uFFFFN\uFFFFsend\uFFFFN\uFFFF\001\002\000\000\012\000\000\000\000\001\000\000\002\001");
        // Byte-list slots 0 and 1 hold the "(" and ")" literals that to_json places around the
        // JSON text; both use encoding slot 0.
        setEncoding(0, "ASCII-8BIT");
        setByteList(0, "(", getEncoding0());
        setByteList(1, ")", getEncoding0());
    }
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0)
    public static IRubyObject __file__(jsonp script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        // The module body must run first: the include calls below resolve the JSONP constant,
        // which only exists once defineOrGetModuleUnder has run.
        module__0$RUBY$JSONP(script, context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
        // Mix JSONP into Hash, Array, ActiveRecord::Base and ActiveRecord::Relation
        script.getCallSite9().call(context, self, script.getConstant0(context, "Hash"), script.getSymbol1(context.runtime, "include"), script.getConstant1(context, "JSONP"));
        script.getCallSite(10).call(context, self, script.getConstant2(context, "Array"), script.getSymbol1(context.runtime, "include"), script.getConstant3(context, "JSONP"));
        // checkIsModule makes sure ActiveRecord resolves to a module before Base is looked up
        // inside it; the same check guards the Relation lookup below.
        script.getCallSite(11).call(context, self, script.getConstantFrom5(RuntimeHelpers.checkIsModule(script.getConstant4(context, "ActiveRecord")), context, "Base"), script.getSymbol1(context.runtime, "include"), script.getConstant6(context, "JSONP"));
        // The result of the last include call becomes the value of loading the whole script.
        return script.getCallSite(12).call(context, self, script.getConstantFrom8(RuntimeHelpers.checkIsModule(script.getConstant7(context, "ActiveRecord")), context, "Relation"), script.getSymbol1(context.runtime, "include"), script.getConstant9(context, "JSONP"));
    }
    /**
     * Instance entry point that forwards to the static __file__ with this script as the holder of
     * its call sites and constants.
     */
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        return __file__(this, context, self, args, block);
    }
    public static IRubyObject module__0$RUBY$JSONP(jsonp script, ThreadContext context, IRubyObject self, Block block) {
        RubyModule JSONP;
		// defineOrGetModuleUnder reopens JSONP if it already exists in the current namespace, so
		// loading the script twice adds to one module rather than making a second.
		context.preCompiledClassDummyScope(JSONP = RuntimeHelpers.prepareClassNamespace(context, (context.nil)).defineOrGetModuleUnder("JSONP"), script.getScope0(context, ",0,0,-1"));
        try {
            // Defines included as a singleton method on JSONP, taking exactly one argument named
            // base, so Ruby calls it with the including class each time JSONP is included.
            RuntimeHelpers.defs(context, JSONP, JSONP, script,"included", "method__1$RUBY$included","base,1,0,-1",1,"lib/extensions/jsonp.rb",1, CallConfiguration.FrameFullScopeFull,"qbase");
            return context.nil;
        }
        finally {
            // Runs even if defining the hook raises, so the scope pushed for the module body is
            // always popped again.
            context.postCompiledClass();
        }
    }
    @JRubyMethod(name = "included", frame = true, required = 1, optional = 0)
    public static IRubyObject method__1$RUBY$included(jsonp script, ThreadContext context, IRubyObject self, IRubyObject base, Block block) {
        DynamicScope scope = context.getCurrentScope();
        // Stores base in local slot 0 of the method's scope, from which it is read back as the
        // receiver of call site 0.
        scope.setValueZeroDepthZero(base);
        // The block passed to call site 0 runs block_0, whose alias and def apply to whatever self
        // that call site runs the block with.
        return script.getCallSite0().callIter(context, self, scope.getValueZeroDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, self, script.getBlockBody0(context,"block_0$RUBY$included,-1,,false,0,lib/extensions/jsonp.rb,2,true")));
    }
    // Keeps the original to_json as orig_to_json and defines the JSONP-aware to_json
    public static IRubyObject block_0$RUBY$included(jsonp script, ThreadContext context, IRubyObject self, IRubyObject arg, Block block) {
		context.getCurrentScope();
		RuntimeHelpers.processBlockArgument(context.runtime, block);
        // The alias has to come before the def: it captures the to_json present at this moment,
        // and done afterwards orig_to_json would name the new method instead.
        RuntimeHelpers.defineAlias(context, self, "orig_to_json", "to_json");
        // Arity -1 lets the new to_json take any number of arguments; its scope has the three
        // locals a, callback and r.
        return RuntimeHelpers.def(context, self, script, "to_json", "method__2$RUBY$to_json", "a;callback;r,0,0,0", -1,"lib/extensions/jsonp.rb",4, CallConfiguration.FrameNoneScopeFull,"ra");
    }
    @JRubyMethod(name = "to_json", frame = true, required = 0, optional = 0)
    public static IRubyObject method__2$RUBY$to_json(jsonp script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        DynamicScope scope = context.getCurrentScope();
        // All arguments are packed into one Ruby array held as local a, and callback starts as nil
        // so that the later check fails when no callback is found.
        scope.setValueZeroDepthZero(RuntimeHelpers.createSubarray(args, (context.runtime), 0));
		scope.setValueOneDepthZero(context.nil);
        // The :callback test below is reached only when call site 1, applied to a with 0, gives a
        // truthy value; otherwise condition stays falsy and callback stays nil.
        IRubyObject condition = script.getCallSite1().call(context, self, scope.getValueZeroDepthZeroOrNil(context.nil), RubyFixnum.zero((context.runtime)));
        if (condition.isTrue()) {
            // The negation of call site 2's result decides whether a callback value is read from
            // the element at index 0.
            condition = RuntimeHelpers.negate(script.getCallSite2().call(context, self, script.getCallSite3().call(context, self, script.getCallSite4().call(context, self, scope.getValueZeroDepthZeroOrNil(context.nil), RubyFixnum.zero((context.runtime))), script.getSymbol0((context.runtime), "callback"))), context.runtime);
        }
        if (condition.isTrue()) {
            scope.setValueOneDepthZero(script.getCallSite5().call(context, self, script.getCallSite6().call(context, self, scope.getValueZeroDepthZeroOrNil(context.nil), RubyFixnum.zero((context.runtime))), script.getSymbol0((context.runtime), "callback")));
        }
        // r is always set from the call on self at call site 7, given call site 8's result for a
        // with 0, whether or not a callback was found.
        scope.setValueTwoDepthZero(script.getCallSite7().call(context, self, self, script.getCallSite8().call(context, self, scope.getValueZeroDepthZeroOrNil(context.nil), RubyFixnum.zero((context.runtime)))));
        // With a callback the JSON is wrapped as callback(json), the callback kept to letters, digits, _, $ and .
        if ((scope.getValueOneDepthZeroOrNil(context.nil).isTrue())) {
            // Worked example: callback "my.cb!" with r "[1]" becomes "my.cb" after the replaceAll,
            // and the result is "my.cb([1])". The 40 is only the starting capacity of the empty
            // buffer.
            scope.setValueTwoDepthZero(RubyString.newStringLight(context.runtime, 40).append(RubyString.newString(context.runtime, scope.getValueOneDepthZeroOrNil(context.nil).asString().toString().replaceAll("[^\\w$.]", ""))).append(script.getString0((context.runtime), 32)).append(scope.getValueTwoDepthZeroOrNil(context.nil).asString()).append(script.getString1((context.runtime), 32)));
        }
		// Without a callback this is the unwrapped JSON text from call site 7.
		return scope.getValueTwoDepthZeroOrNil(context.nil);
    }
    /**
     * Array form of the hook: raises an argument error unless exactly one argument is given, then
     * passes it on as base.
     */
    public static IRubyObject method__1$RUBY$included(jsonp script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
		RuntimeHelpers.checkArgumentCount(context, args, 1);
        return method__1$RUBY$included(script, context, self, args[0], block);
    }
    public static IRubyObject module__0$RUBY$JSONP(jsonp script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
		// The module body takes no arguments; any given make this check raise before the body
		// runs.
		Arity.checkArgumentCount((context.getRuntime()), args, 0, 0);
        return module__0$RUBY$JSONP(script, context, self, block);
    }
    /**
     * preLoad and postLoad bracket the run of __file__; postLoad sits in finally so it happens
     * even when loading raises.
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
        jsonp script;
        // The URL of this class's resource file stands in as the script file name for both the
        // script and the new runtime.
        String name = (script = new jsonp()).getClass().getClassLoader().getResource("lib/extensions/jsonp.class").toString();
        script.setFilename(name);
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args); config.setScriptFileName(name);
        Ruby ruby = Ruby.newInstance(config);
        // Loads the script into a fresh runtime with the top-level object as self and wrap set to
        // false.
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), false);
    }
}
