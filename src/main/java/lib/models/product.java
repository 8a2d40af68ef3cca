/*
 * Defines the Ruby model class Product as a subclass of ActiveRecord::Base by running its class
 * body against a JRuby runtime. Loading enters through load, which runs __file__ between preLoad
 * and postLoad. __file__ resolves ActiveRecord::Base and hands it to class_0$RUBY$Product, which
 * declares validations, accessible attributes, two has_many associations and two scopes. The
 * scopes are lambdas whose bodies are block_0 and block_1; they run only when a scope is invoked
 * later, and they read the "%" and SQL-fragment strings that the constructor stores. main builds a
 * fresh runtime and loads the script on its own.
 */
package lib.models;

public class product extends org.jruby.ast.executable.AbstractScript {
    private static void setPosition(org.jruby.runtime.ThreadContext context, int n) {
        context.setFileAndLine("lib/models/product.rb", n);
    }

    /**
     * Sets up the per-script cache that the getCallSite, getSymbol and getString lookups below
     * read from; byte lists 0 and 1 are what block_0 reads as getString0 and getString1.
     */
    public product() {
        filename = "lib/models/product.rb";

        this.runtimeCache = new org.jruby.ast.executable.RuntimeCache();
        this.initFromDescriptor("validates_presence_of\uFFFFF\uFFFFvalidates_uniqueness_of\uFFFFF\uFFFFattr_accessible\uFFFFF\uFFFFhas_many\uFFFFF\uFFFFhas_many\uFFFFF\uFFFFscope\uFFFFF\uFFFFlambda\uFFFFF\uFFFFwhere\uFFFFF\uFFFFscope\uFFFFF\uFFFFlambda\uFFFFF\uFFFFoffset\uFFFFN\uFFFFlimit\uFFFFF\uFFFFto_i\uFFFFN\uFFFF*\uFFFFN\uFFFF-\uFFFFN\uFFFFto_i\uFFFFN\uFFFFto_i\uFFFFN\uFFFF\001\012\000\000\002\000\000\000\000\002\000\000\002\001");
        // Encoding slot 0 is set first because both byte lists below take their encoding from
        // getEncoding0.
        this.setEncoding(0, "ASCII-8BIT");
        this.setByteList(0, "%", this.getEncoding0());
        // Slot 1 holds the condition block_0 passes to where, whose two placeholders are both
        // filled with the same search term.
        this.setByteList(1, "name like ? or description like ?", this.getEncoding0());
    }

    /**
     * Looks up ActiveRecord, fails unless it is a module, reads Base from it, then runs the class
     * body with Base as the superclass.
     */
    @org.jruby.anno.JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0)
    public static org.jruby.runtime.builtin.IRubyObject __file__(product script, org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject arg0, org.jruby.runtime.builtin.IRubyObject[] args, org.jruby.runtime.Block block) {
        return class_0$RUBY$Product(script, context, script.getConstantFrom1(org.jruby.javasupport.util.RuntimeHelpers.checkIsModule(script.getConstant0(context, "ActiveRecord")), context, "Base"), org.jruby.runtime.Block.NULL_BLOCK);
    }

    /**
     * Instance entry that delegates to the static version with this script.
     */
    public org.jruby.runtime.builtin.IRubyObject __file__(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject arg0, org.jruby.runtime.builtin.IRubyObject[] args, org.jruby.runtime.Block block) {
        return __file__(this, context, arg0, args, block);
    }

    public static org.jruby.runtime.builtin.IRubyObject class_0$RUBY$Product(product script, org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject base, org.jruby.runtime.Block block) {
        final org.jruby.runtime.DynamicScope scope = context.getCurrentScope();
        scope.getValues();
        // Checks that base can serve as a superclass before the class is defined.
        org.jruby.RubyClass superClass0 = org.jruby.javasupport.util.RuntimeHelpers.prepareSuperClass(context.getRuntime(), base);
        final org.jruby.RubyClass clazz;
        // Defines Product in the current namespace, or reopens it if it already exists, and enters
        // its class-body frame; every call below uses clazz as self, as Ruby class-level
        // declarations expect.
        context.preCompiledClass(clazz = org.jruby.javasupport.util.RuntimeHelpers.prepareClassNamespace(context, context.nil).defineOrGetClassUnder("Product", superClass0), script.getScope0(context, ",0,0,-1"));
        {
            context.getCurrentScope();
            try {
                // validates_presence_of :name, then validates_uniqueness_of :name, each called on
                // the class itself.
                script.getCallSite0().call(context, clazz, clazz, script.getSymbol0(context.getRuntime(), "name"));
                script.getCallSite1().call(context, clazz, clazz, script.getSymbol0(context.getRuntime(), "name"));
                // attr_accessible with the five attribute symbols, passed together as one object
                // array.
                script.getCallSite2().call(context, clazz, clazz, org.jruby.javasupport.util.RuntimeHelpers.constructObjectArray(script.getSymbol0(context.getRuntime(), "name"), script.getSymbol1(context.getRuntime(), "description"), script.getSymbol2(context.getRuntime(), "category_ids"), script.getSymbol3(context.getRuntime(), "price"), script.getSymbol4(context.getRuntime(), "image_url")));
                script.getCallSite3().call(context, clazz, clazz, script.getSymbol5(context.getRuntime(), "product_categories"));
                // has_many :categories with the hash {through: :product_categories}, which relies
                // on the product_categories association declared on the line before.
                script.getCallSite4().call(context, clazz, clazz, script.getSymbol6(context.getRuntime(), "categories"), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.getRuntime(), script.getSymbol7(context.getRuntime(), "through"), script.getSymbol5(context.getRuntime(), "product_categories")));
                // scope :with_keyword, whose body is a lambda built from block_0; the block is
                // only wrapped here, not run, so no query happens at load time.
                script.getCallSite5().call(context, clazz, clazz, script.getSymbol8(context.getRuntime(), "with_keyword"), script.getCallSite6().callIter(context, clazz, clazz, org.jruby.javasupport.util.RuntimeHelpers.createBlock(context, clazz, script.getBlockBody0(context, "block_0$RUBY$Product,1,word;term,false,2,lib/models/product.rb,12,true"))));
                // scope :paginate, built from block_1; the value of this call becomes the value of
                // the class body and so of load.
                return script.getCallSite8().call(context, clazz, clazz, script.getSymbol9(context.getRuntime(), "paginate"), script.getCallSite9().callIter(context, clazz, clazz, org.jruby.javasupport.util.RuntimeHelpers.createBlock(context, clazz, script.getBlockBody1(context, "block_1$RUBY$Product,2,page;per_page,true,1,lib/models/product.rb,18,true"))));
            } finally {
                // Leaves the class-body frame even when a declaration raises, so the context's
                // frame stack stays balanced.
                context.postCompiledClass();
            }
        }
    }

    // with_keyword: wraps the word in "%" and matches it against name or description
    public static org.jruby.runtime.builtin.IRubyObject block_0$RUBY$Product(product script, org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject blockArg1, org.jruby.runtime.builtin.IRubyObject blockArg2, org.jruby.runtime.Block block) {
        context.getCurrentScope();
        org.jruby.runtime.builtin.IRubyObject word = context.nil;
        org.jruby.runtime.builtin.IRubyObject term = context.nil;
        org.jruby.javasupport.util.RuntimeHelpers.processBlockArgument(context.getRuntime(), block);
        // blockArg1 is the receiver the lambda runs against, and blockArg2 is the single word
        // parameter.
        word = blockArg2;
        // Builds the LIKE pattern by wrapping the word's string form in "%" on both sides, so
        // "tea" becomes "%tea%" and matches any text containing tea.
        term = org.jruby.RubyString.newStringLight(context.getRuntime(), 30).append(script.getString0(context.getRuntime(), 32)).append(word.asString()).append(script.getString0(context.getRuntime(), 32));
        // where receives the condition and then the pattern twice, one for the name placeholder
        // and one for the description placeholder.
        return script.getCallSite7().call(context, blockArg1, blockArg1, org.jruby.javasupport.util.RuntimeHelpers.constructRubyArray(context.getRuntime(), script.getString1(context.getRuntime(), 32), term, term));
    }

    // paginate: limits to per_page rows starting at (page - 1) * per_page
    public static org.jruby.runtime.builtin.IRubyObject block_1$RUBY$Product(product script, org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject blockArg1, org.jruby.runtime.builtin.IRubyObject blockArg2, org.jruby.runtime.Block block) {
        context.getCurrentScope();
        org.jruby.runtime.builtin.IRubyObject page = context.nil;
        org.jruby.runtime.builtin.IRubyObject perPage = context.nil;
        org.jruby.javasupport.util.RuntimeHelpers.processBlockArgument(context.getRuntime(), block);
        // Spreads the second block argument into an array so page and per_page can be taken by
        // position; an absent entry comes back as nil.
        org.jruby.RubyArray array = org.jruby.javasupport.util.RuntimeHelpers.ensureMultipleAssignableRubyArray(blockArg2, context.getRuntime(), true);
        page = org.jruby.javasupport.util.RuntimeHelpers.arrayEntryOrNilZero(array);
        perPage = org.jruby.javasupport.util.RuntimeHelpers.arrayEntryOrNilOne(array);
        // Computes blockArg1.limit(per_page.to_i).offset((page.to_i - 1) * per_page.to_i); for
        // page 3 and per_page 10 that is limit 10 and offset 20, and page 1 gives offset 0.
        return script.getCallSite(10).call(context, blockArg1, script.getCallSite(11).call(context, blockArg1, blockArg1, script.getCallSite(12).call(context, blockArg1, perPage)), script.getCallSite(13).call(context, blockArg1, script.getCallSite(14).call(context, blockArg1, script.getCallSite(15).call(context, blockArg1, page), 1L), script.getCallSite(16).call(context, blockArg1, perPage)));
    }

    public static org.jruby.runtime.builtin.IRubyObject class_0$RUBY$Product(product script, org.jruby.runtime.ThreadContext ctx, org.jruby.runtime.builtin.IRubyObject recv, org.jruby.runtime.builtin.IRubyObject[] args, org.jruby.runtime.Block block) {
        // Entry taking an argument array: raises a Ruby argument error unless exactly zero
        // arguments are given, then runs the class body with recv as base.
        org.jruby.runtime.Arity.checkArgumentCount(ctx.getRuntime(), args, 0, 0);
        return class_0$RUBY$Product(script, ctx, recv, block);
    }

    /**
     * Runs the script body inside a load frame; postLoad runs on both the normal and the
     * exceptional path, so the frame pushed by preLoad is popped before returning or rethrowing.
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
        product script = new product();
        // The script's filename becomes the URL of its own class file on the classpath, so
        // positions reported at runtime point there.
        String fn = product.class.getClassLoader().getResource("lib/models/product.class").toString();
        script.setFilename(fn);
        org.jruby.RubyInstanceConfig config = new org.jruby.RubyInstanceConfig();
        config.setArgv(args);
        config.setScriptFileName(fn);
        // Each call to main creates a new runtime; the script then loads with top self as arg0 and
        // without wrapping.
        org.jruby.Ruby runtime = org.jruby.Ruby.newInstance(config);
        script.load(runtime.getCurrentContext(), runtime.getTopSelf(), false);
    }
}
