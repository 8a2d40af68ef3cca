/*
 * Defines the Ruby model class ProductCategory as a subclass of ActiveRecord::Base, declaring that
 * each record belongs to one product and one category. Loading enters through load, which runs
 * __file__ between preLoad and postLoad. __file__ resolves ActiveRecord::Base and passes it to
 * class_0$RUBY$ProductCategory, whose body makes the two belongs_to declarations on the class.
 * main builds a standalone runtime and loads the script into it.
 */
package lib.models;

public class product_category extends org.jruby.ast.executable.AbstractScript {
    private static void setPosition(org.jruby.runtime.ThreadContext context, int n) {
        context.setFileAndLine("lib/models/product_category.rb", n);
    }

    /**
     * Only call sites and symbols are needed here, so unlike Product no encoding or byte lists are
     * set.
     */
    public product_category() {
        filename = "lib/models/product_category.rb";

        this.runtimeCache = new org.jruby.ast.executable.RuntimeCache();
        this.initFromDescriptor("belongs_to\uFFFFF\uFFFFbelongs_to\uFFFFF\uFFFF\001\002\000\000\002\000\000\000\000\000\000\000\000\000");
    }

    @org.jruby.anno.JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0)
    public static org.jruby.runtime.builtin.IRubyObject __file__(product_category script, org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject arg0, org.jruby.runtime.builtin.IRubyObject[] args, org.jruby.runtime.Block block) {
        // Looks up ActiveRecord, fails unless it is a module, reads Base from it and passes it on
        // as the superclass.
        return class_0$RUBY$ProductCategory(script, context, script.getConstantFrom1(org.jruby.javasupport.util.RuntimeHelpers.checkIsModule(script.getConstant0(context, "ActiveRecord")), context, "Base"), org.jruby.runtime.Block.NULL_BLOCK);
    }

    public org.jruby.runtime.builtin.IRubyObject __file__(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject arg0, org.jruby.runtime.builtin.IRubyObject[] args, org.jruby.runtime.Block block) {
        return __file__(this, context, arg0, args, block);
    }

    public static org.jruby.runtime.builtin.IRubyObject class_0$RUBY$ProductCategory(product_category script, org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject base, org.jruby.runtime.Block block) {
        // Checks that base can serve as a superclass before the class is defined.
        org.jruby.RubyClass superClass0 = org.jruby.javasupport.util.RuntimeHelpers.prepareSuperClass(context.getRuntime(), base);
        final org.jruby.RubyClass clazz;
        // Defines ProductCategory in the current namespace, or reopens it, and enters its
        // class-body frame with a dummy scope; unlike Product, this body creates no blocks.
        context.preCompiledClassDummyScope(clazz = org.jruby.javasupport.util.RuntimeHelpers.prepareClassNamespace(context, context.nil).defineOrGetClassUnder("ProductCategory", superClass0), script.getScope0(context, ",0,0,-1"));
        {
            try {
                // belongs_to :product, then belongs_to :category, both called on the class; the
                // second call's result is the value of the body.
                script.getCallSite0().call(context, clazz, clazz, script.getSymbol0(context.getRuntime(), "product"));
                return script.getCallSite1().call(context, clazz, clazz, script.getSymbol1(context.getRuntime(), "category"));
            } finally {
                // Leaves the class-body frame even if a belongs_to call raises, keeping the
                // context's frame stack balanced.
                context.postCompiledClass();
            }
        }
    }

    public static org.jruby.runtime.builtin.IRubyObject class_0$RUBY$ProductCategory(product_category script, org.jruby.runtime.ThreadContext ctx, org.jruby.runtime.builtin.IRubyObject recv, org.jruby.runtime.builtin.IRubyObject[] args, org.jruby.runtime.Block block) {
        // Raises a Ruby argument error unless the array is empty, then runs the class body with
        // recv as base.
        org.jruby.runtime.Arity.checkArgumentCount(ctx.getRuntime(), args, 0, 0);
        return class_0$RUBY$ProductCategory(script, ctx, recv, block);
    }

    /**
     * postLoad runs on both the normal and the exceptional path, so the load frame pushed by
     * preLoad is popped before returning or rethrowing.
     */
    public org.jruby.runtime.builtin.IRubyObject load(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject arg0, boolean wrap) {
        try {
            org.jruby.javasupport.util.RuntimeHelpers.preLoad(context, ",0,0,-2", wrap);
            org.jruby.runtime.builtin.IRubyObject result = __file__(this, context, arg0, org.jruby.runtime.builtin.IRubyObject.NULL_ARRAY, org.jruby.runtime.Block.NULL_BLOCK);
            org.jruby.javasupport.util.RuntimeHelpers.postLoad(context);
            return result;
        } catch (Throwable t) {
            org.jruby.javasupport.util.RuntimeHelpers.postLoad(context);
            throw t;
        }
    }

    public static void main(String[] args) {
        product_category script = new product_category();
        // The filename becomes the URL of this class file on the classpath, so runtime positions
        // point there.
        String fn = product_category.class.getClassLoader().getResource("lib/models/product_category.class").toString();
        script.setFilename(fn);
        org.jruby.RubyInstanceConfig config = new org.jruby.RubyInstanceConfig();
        config.setArgv(args);
        config.setScriptFileName(fn);
        // Each call to main creates a new runtime and loads the script with top self as arg0 and
        // without wrapping.
        org.jruby.Ruby runtime = org.jruby.Ruby.newInstance(config);
        script.load(runtime.getCurrentContext(), runtime.getTopSelf(), false);
    }
}
