/*
 * Defines the constant QED_SERVER_VERSION with the string from byte list 0. The constructor fills
 * that slot, and __file__ assigns the constant in the current lexical scope. load runs __file__
 * between preLoad and postLoad. main builds a new runtime whose script name is this class's
 * resource URL and loads the script into it.
 */
package lib;

import org.jruby.Ruby;
import org.jruby.RubyInstanceConfig;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.ast.executable.RuntimeCache;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Block;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;

public class version extends AbstractScript {

    private static void setPosition(ThreadContext context, int iseqPosition) {
        context.setFileAndLine("lib/version.rb", iseqPosition);
    }

    public version() {
        this.filename = "lib/version.rb";
        this.runtimeCache = new RuntimeCache();
        // The descriptor sets up the tables. The only string slot the body reads is byte list 0,
        // filled just below in encoding 0.
        initFromDescriptor("\uFFFF\000\000\000\000\000\000\000\000\000\000\000\000\001\001");
        setEncoding(0, "ASCII-8BIT");
        setByteList(0, "0.6.3", getEncoding0());
    }

    @JRubyMethod(name = {"__file__"}, frame = true, required = 0, optional = 0)
    public static IRubyObject __file__(version script$, ThreadContext context$, IRubyObject self, org.jruby.runtime.builtin.IRubyObject[] args, Block block) {
        // setConstantInCurrent assigns the constant in the current scope and returns the assigned
        // string. That string is also the result load hands back.
        return RuntimeHelpers.setConstantInCurrent(script$.getString0(context$.getRuntime(), 32), context$, "QED_SERVER_VERSION");
    }

    public IRubyObject __file__(ThreadContext context$, IRubyObject self, org.jruby.runtime.builtin.IRubyObject[] args, Block block) {
        return __file__(this, context$, self, args, block);
    }

    /**
     * postLoad runs whether __file__ returns or throws, and any exception is rethrown unchanged.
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

    public static void main(String[] args) {
        version script = new version();
        // getResource returns null when lib/version.class is not on the class path, and toString
        // then throws.
        String path = version.class.getClassLoader().getResource("lib/version.class").toString();
        script.setFilename(path);
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        config.setScriptFileName(path);
        Ruby runtime = Ruby.newInstance(config);
        script.load(runtime.getCurrentContext(), runtime.getTopSelf(), false);
    }
}
