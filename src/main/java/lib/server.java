/*
 * Runs the top-level body of lib/server.rb on a JRuby runtime. The constructor fills the call-site
 * and string tables. The static __file__ then loads each library path, configures the application
 * object and registers five path blocks (block_0 to block_4). It then loads three controller
 * files. block_4 builds two environment listings through block_5 and block_6 and stores them on
 * self before its :env call. load wraps the body in preLoad/postLoad, and main starts a fresh
 * runtime around it.
 */
package lib;

import org.jruby.Ruby;
import org.jruby.RubyInstanceConfig;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.ast.executable.RuntimeCache;
import org.jruby.exceptions.JumpException;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Block;
import org.jruby.runtime.DynamicScope;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;

public class server extends AbstractScript {

    private static void setPosition(ThreadContext context, int iseqPosition) {
        context.setFileAndLine("lib/server.rb", iseqPosition);
    }

    /**
     * Every table slot the body reads must be filled here before __file__ runs. Encoding 0 is set
     * first because each setByteList call reads it through getEncoding0. The byte lists are keyed
     * by index, so the order of the setByteList calls does not matter.
     */
    public server() {
        this.filename = "lib/server.rb";
        this.runtimeCache = new RuntimeCache();
        // The descriptor sets up the call sites that getCallSite0 to getCallSite(48) return later.
        initFromDescriptor("require\uFFFFF\uFFFFrequire\uFFFFF\uFFFFrequire\uFFFFF\uFFFFrequire\uFFFFF\uFFFFrequire\uFFFFF\uFFFFrequire\uFFFFF\uFFFFrequire\uFFFFF\uFFFFrequire\uFFFFF\uFFFFrequire\uFFFFF\uFFFFrequire\uFFFFF\uFFFFrequire\uFFFFF\uFFFFrequire\uFFFFF\uFFFFrequire\uFFFFF\uFFFFrequire\uFFFFF\uFFFFrequire\uFFFFF\uFFFFrequire\uFFFFF\uFFFFrequire\uFFFFF\uFFFFrequire\uFFFFF\uFFFFregister\uFFFFN\uFFFFenable\uFFFFF\uFFFFuse\uFFFFF\uFFFFset\uFFFFF\uFFFFset\uFFFFF\uFFFFputs\uFFFFF\uFFFFget\uFFFFF\uFFFFhaml\uFFFFF\uFFFFget\uFFFFF\uFFFFmarkdown\uFFFFF\uFFFFget\uFFFFF\uFFFFsass\uFFFFF\uFFFFget\uFFFFF\uFFFFhaml\uFFFFF\uFFFFget\uFFFFF\uFFFFsort\uFFFFN\uFFFFmap\uFFFFN\uFFFFkeys\uFFFFN\uFFFF+\uFFFFN\uFFFF+\uFFFFN\uFFFF[]\uFFFFN\uFFFFsort\uFFFFN\uFFFFmap\uFFFFN\uFFFFkeys\uFFFFN\uFFFF+\uFFFFN\uFFFF+\uFFFFN\uFFFF[]\uFFFFN\uFFFFhaml\uFFFFF\uFFFFrequire\uFFFFF\uFFFFrequire\uFFFFF\uFFFFrequire\uFFFFF\uFFFF\000\013\000\000\013\000\000\000\002\007\000\000\034\001");
        setEncoding(0, "ASCII-8BIT");
        setByteList(20, "/help", getEncoding0());
        setByteList(25, "lib/controllers/categories_products_controller", getEncoding0());
        setByteList(24, " : ", getEncoding0());
        setByteList(1, "fileutils", getEncoding0());
        setByteList(2, "sinatra", getEncoding0());
        setByteList(5, "haml", getEncoding0());
        setByteList(22, "/index", getEncoding0());
        setByteList(18, "Server started. Press CTRL+C to stop.", getEncoding0());
        setByteList(19, "/", getEncoding0());
        setByteList(13, "lib/models/product_category", getEncoding0());
        setByteList(17, "lib/extensions/jsonp", getEncoding0());
        setByteList(11, "lib/models/product", getEncoding0());
        setByteList(23, "/env", getEncoding0());
        setByteList(27, "lib/controllers/categories_controller", getEncoding0());
        setByteList(0, "bundler/setup", getEncoding0());
        setByteList(14, "lib/configuration", getEncoding0());
        setByteList(9, "builder", getEncoding0());
        setByteList(4, "active_record", getEncoding0());
        setByteList(3, "json", getEncoding0());
        setByteList(6, "sass", getEncoding0());
        setByteList(10, "maruku", getEncoding0());
        setByteList(21, "/style", getEncoding0());
        setByteList(26, "lib/controllers/products_controller", getEncoding0());
        setByteList(8, "sinatra/respond_to", getEncoding0());
        setByteList(16, "lib/helpers", getEncoding0());
        setByteList(7, "rack-flash", getEncoding0());
        setByteList(12, "lib/models/category", getEncoding0());
        setByteList(15, "lib/seed_data", getEncoding0());
    }

    /**
     * Each call passes self as both caller and receiver unless another receiver is named.
     */
    @JRubyMethod(name = {"__file__"}, frame = true, required = 0, optional = 0)
    public static IRubyObject __file__(server script$, ThreadContext context$, IRubyObject self, org.jruby.runtime.builtin.IRubyObject[] args, Block block) {
        // Call sites 0 to 17 each take one path string, byte lists 0 to 17 in the same order. They
        // run one after another, so later files can rely on what earlier ones defined.
        script$.getCallSite0().call(context$, self, self, script$.getString0(context$.getRuntime(), 32));
        script$.getCallSite1().call(context$, self, self, script$.getString1(context$.getRuntime(), 32));
        script$.getCallSite2().call(context$, self, self, script$.getString2(context$.getRuntime(), 32));
        script$.getCallSite3().call(context$, self, self, script$.getString3(context$.getRuntime(), 32));
        script$.getCallSite4().call(context$, self, self, script$.getString4(context$.getRuntime(), 32));
        script$.getCallSite5().call(context$, self, self, script$.getString5(context$.getRuntime(), 32));
        script$.getCallSite6().call(context$, self, self, script$.getString6(context$.getRuntime(), 32));
        script$.getCallSite7().call(context$, self, self, script$.getString7(context$.getRuntime(), 32));
        script$.getCallSite8().call(context$, self, self, script$.getString8(context$.getRuntime(), 32));
        script$.getCallSite9().call(context$, self, self, script$.getString9(context$.getRuntime(), 32));
        script$.getCallSite(10).call(context$, self, self, script$.getString(context$.getRuntime(), 10, 32));
        script$.getCallSite(11).call(context$, self, self, script$.getString(context$.getRuntime(), 11, 32));
        script$.getCallSite(12).call(context$, self, self, script$.getString(context$.getRuntime(), 12, 32));
        script$.getCallSite(13).call(context$, self, self, script$.getString(context$.getRuntime(), 13, 32));
        script$.getCallSite(14).call(context$, self, self, script$.getString(context$.getRuntime(), 14, 32));
        script$.getCallSite(15).call(context$, self, self, script$.getString(context$.getRuntime(), 15, 32));
        script$.getCallSite(16).call(context$, self, self, script$.getString(context$.getRuntime(), 16, 32));
        script$.getCallSite(17).call(context$, self, self, script$.getString(context$.getRuntime(), 17, 32));
        // The receiver is Sinatra::Application and the argument is Sinatra::RespondTo.
        // checkIsModule makes sure each outer constant is a module before the nested name is
        // looked up in it.
        script$.getCallSite(18).call(context$, self,
                script$.getConstantFrom1(RuntimeHelpers.checkIsModule(script$.getConstant0(context$, "Sinatra")), context$, "Application"),
                script$.getConstantFrom3(RuntimeHelpers.checkIsModule(script$.getConstant2(context$, "Sinatra")), context$, "RespondTo"));
        script$.getCallSite(19).call(context$, self, self, script$.getSymbol0(context$.getRuntime(), "sessions"));
        script$.getCallSite(20).call(context$, self, self,
                script$.getConstantFrom5(RuntimeHelpers.checkIsModule(script$.getConstant4(context$, "Rack")), context$, "Flash"));
        // PUBLIC_PATH is looked up only when this line runs, so one of the files loaded above must
        // already have defined it.
        script$.getCallSite(21).call(context$, self, self, script$.getSymbol1(context$.getRuntime(), "public_folder"),
                script$.getConstant6(context$, "PUBLIC_PATH"));
        // constructHash takes alternating keys and values, so the argument is the hash
        // {:layout_engine => :haml, :layout => :layout}.
        script$.getCallSite(22).call(context$, self, self, script$.getSymbol2(context$.getRuntime(), "markdown"),
                RuntimeHelpers.constructHash(context$.getRuntime(), script$.getSymbol3(context$.getRuntime(), "layout_engine"),
                        script$.getSymbol4(context$.getRuntime(), "haml"), script$.getSymbol5(context$.getRuntime(), "layout"),
                        script$.getSymbol5(context$.getRuntime(), "layout")));
        script$.getCallSite(23).call(context$, self, self, script$.getString(context$.getRuntime(), 18, 32));
        // Each path string is paired with its own block. The registering calls use even call sites
        // 24 to 32. The blocks use the odd sites 25 to 31 and sites 33 onward, so adding a route
        // means adding sites in both places.
        script$.getCallSite(24).callIter(context$, self, self, script$.getString(context$.getRuntime(), 19, 32),
                RuntimeHelpers.createBlock(context$, self, script$.getBlockBody0(context$, "block_0$RUBY$__file__,-1,,false,0,lib/server.rb,32,true")));
        script$.getCallSite(26).callIter(context$, self, self, script$.getString(context$.getRuntime(), 20, 32),
                RuntimeHelpers.createBlock(context$, self, script$.getBlockBody1(context$, "block_1$RUBY$__file__,-1,,false,0,lib/server.rb,37,true")));
        script$.getCallSite(28).callIter(context$, self, self, script$.getString(context$.getRuntime(), 21, 32),
                RuntimeHelpers.createBlock(context$, self, script$.getBlockBody2(context$, "block_2$RUBY$__file__,-1,,false,0,lib/server.rb,44,true")));
        script$.getCallSite(30).callIter(context$, self, self, script$.getString(context$.getRuntime(), 22, 32),
                RuntimeHelpers.createBlock(context$, self, script$.getBlockBody3(context$, "block_3$RUBY$__file__,-1,,false,0,lib/server.rb,51,true")));
        // block_4 is built from block body 6, because bodies 4 and 5 belong to its nested blocks
        // block_5 and block_6.
        script$.getCallSite(32).callIter(context$, self, self, script$.getString(context$.getRuntime(), 23, 32),
                RuntimeHelpers.createBlock(context$, self, script$.getBlockBody6(context$, "block_4$RUBY$__file__,-1,,false,0,lib/server.rb,55,false")));
        script$.getCallSite(46).call(context$, self, self, script$.getString(context$.getRuntime(), 25, 32));
        script$.getCallSite(47).call(context$, self, self, script$.getString(context$.getRuntime(), 26, 32));
        // The result of the last call, on byte list 27, becomes the value of the whole script and
        // is what load returns.
        return script$.getCallSite(48).call(context$, self, self, script$.getString(context$.getRuntime(), 27, 32));
    }

    /**
     * Lets the instance be called like the static entry point by passing itself as script$.
     */
    public IRubyObject __file__(ThreadContext context$, IRubyObject self, org.jruby.runtime.builtin.IRubyObject[] args, Block block) {
        return __file__(this, context$, self, args, block);
    }

    /**
     * Blocks 0 to 3 take no arguments and make one call on self with a fixed symbol. block_0 uses
     * :index, block_1 :help, block_2 :style and block_3 :default.
     */
    public static IRubyObject block_0$RUBY$__file__(server script$, ThreadContext context$, IRubyObject self, IRubyObject _$, Block block) {
        context$.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context$.getRuntime(), block);
        return script$.getCallSite(25).call(context$, self, self, script$.getSymbol6(context$.getRuntime(), "index"));
    }

    public static IRubyObject block_1$RUBY$__file__(server script$, ThreadContext context$, IRubyObject self, IRubyObject _$, Block block) {
        context$.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context$.getRuntime(), block);
        return script$.getCallSite(27).call(context$, self, self, script$.getSymbol7(context$.getRuntime(), "help"));
    }

    public static IRubyObject block_2$RUBY$__file__(server script$, ThreadContext context$, IRubyObject self, IRubyObject _$, Block block) {
        context$.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context$.getRuntime(), block);
        return script$.getCallSite(29).call(context$, self, self, script$.getSymbol8(context$.getRuntime(), "style"));
    }

    public static IRubyObject block_3$RUBY$__file__(server script$, ThreadContext context$, IRubyObject self, IRubyObject _$, Block block) {
        context$.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context$.getRuntime(), block);
        return script$.getCallSite(31).call(context$, self, self, script$.getSymbol9(context$.getRuntime(), "default"));
    }

    public static IRubyObject block_4$RUBY$__file__(server script$, ThreadContext context$, IRubyObject self, IRubyObject _$, Block block) {
        context$.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context$.getRuntime(), block);
        // Sets @qed_env in three steps. Call site 35 is applied to ENV, call site 34 runs block_5
        // over that result, and call site 33 is applied to what comes back. The value is stored on
        // self so the :env call at the end can reach it.
        script$.setVariable0(context$.getRuntime(), "@qed_env", self,
                script$.getCallSite(33).call(context$, self,
                        script$.getCallSite(34).callIter(context$, self,
                                script$.getCallSite(35).call(context$, self, script$.getConstant7(context$, "ENV")),
                                RuntimeHelpers.createBlock(context$, self, script$.getBlockBody4(context$, "block_5$RUBY$__file__,1,a,false,2,lib/server.rb,56,false")))));
        // Builds @qed_java_env the same way from ENV_JAVA through call sites 41, 40 and 39 and
        // block_6. Both instance variables are set before the final call.
        script$.setVariable1(context$.getRuntime(), "@qed_java_env", self,
                script$.getCallSite(39).call(context$, self,
                        script$.getCallSite(40).callIter(context$, self,
                                script$.getCallSite(41).call(context$, self, script$.getConstant9(context$, "ENV_JAVA")),
                                RuntimeHelpers.createBlock(context$, self, script$.getBlockBody5(context$, "block_6$RUBY$__file__,1,a,false,2,lib/server.rb,57,false")))));
        return script$.getCallSite(45).call(context$, self, self, script$.getSymbol(context$.getRuntime(), 10, "env"));
    }

    /**
     * Runs once for each element k passed in by call site 34. It returns one entry built from k,
     * the " : " string and ENV.
     */
    public static IRubyObject block_5$RUBY$__file__(server script$, ThreadContext context$, IRubyObject self, IRubyObject k$, Block block) {
        DynamicScope blockDynScope$ = context$.getCurrentScope();
        // Slot 0 of the block scope is set to nil first, so the variable exists before the block
        // argument is processed. Then it is set to k.
        blockDynScope$.setValueZeroDepthZero(context$.nil);
        RuntimeHelpers.processBlockArgument(context$.getRuntime(), block);
        blockDynScope$.setValueZeroDepthZero(k$);
        while (true) {
            try {
                // Call site 37 joins k with " : ", and call site 38 applies ENV to k. Call site 36
                // then joins those two results into the returned value.
                return script$.getCallSite(36).call(context$, self,
                        script$.getCallSite(37).call(context$, self, blockDynScope$.getValueZeroDepthZeroOrNil(context$.nil),
                                script$.getString(context$.getRuntime(), 24, 32)),
                        script$.getCallSite(38).call(context$, self, script$.getConstant8(context$, "ENV"),
                                blockDynScope$.getValueZeroDepthZeroOrNil(context$.nil)));
            } catch (JumpException.RedoJump rj$) {
            }
        }
    }

    /**
     * Same steps as block_5, but ENV_JAVA is read through its own constant cache slot and call
     * sites 42 to 44 are used.
     */
    public static IRubyObject block_6$RUBY$__file__(server script$, ThreadContext context$, IRubyObject self, IRubyObject k$, Block block) {
        DynamicScope blockDynScope$ = context$.getCurrentScope();
        blockDynScope$.setValueZeroDepthZero(context$.nil);
        RuntimeHelpers.processBlockArgument(context$.getRuntime(), block);
        blockDynScope$.setValueZeroDepthZero(k$);
        while (true) {
            try {
                return script$.getCallSite(42).call(context$, self,
                        script$.getCallSite(43).call(context$, self, blockDynScope$.getValueZeroDepthZeroOrNil(context$.nil),
                                script$.getString(context$.getRuntime(), 24, 32)),
                        script$.getCallSite(44).call(context$, self, script$.getConstant(context$, "ENV_JAVA", 10),
                                blockDynScope$.getValueZeroDepthZeroOrNil(context$.nil)));
            } catch (JumpException.RedoJump rj$) {
            }
        }
    }

    /**
     * postLoad runs on both the normal path and the failure path, so the load state set up by
     * preLoad is always undone. The exception is then rethrown unchanged.
     */
    public IRubyObject load(ThreadContext context$, IRubyObject self, boolean wrap) {
        try {
            RuntimeHelpers.preLoad(context$, ",0,0,-2", wrap);
            IRubyObject result = __file__(this, context$, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
            RuntimeHelpers.postLoad(context$);
            return result;
        } catch (Throwable throwable) {
            RuntimeHelpers.postLoad(context$);
            throw throwable;
        }
    }

    /**
     * Runs the script as a stand-alone program. The URL of this class's own resource is used as
     * both the file name and the script name. The command-line args become ARGV of a new runtime.
     */
    public static void main(String[] args) {
        server script = new server();
        // If lib/server.class cannot be found through the class loader, getResource returns null
        // and toString throws before any runtime is created.
        String path = server.class.getClassLoader().getResource("lib/server.class").toString();
        script.setFilename(path);
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        config.setScriptFileName(path);
        Ruby runtime = Ruby.newInstance(config);
        // The body runs against the runtime's top-level self, with wrap set to false.
        script.load(runtime.getCurrentContext(), runtime.getTopSelf(), false);
    }
}
