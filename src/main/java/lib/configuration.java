/*
 * Runs the application's configuration script inside a Ruby runtime. It sets the PUBLIC_PATH
 * constant under the current working directory, requires the version library, and opens the
 * ActiveRecord connection with a database path taken from QED_DATABASE or a default. It loads the
 * schema file only when the connection reports no tables. The constructor fills the call-site,
 * constant and string tables that __file__ reads by index, so it must run before __file__. load
 * wraps __file__ between the runtime's pre-load and post-load steps, and main builds a fresh
 * runtime from the command-line arguments and runs load against its top-level object.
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

public class configuration extends AbstractScript {

    private static void setPosition(ThreadContext context, int iseqPosition) {
        context.setFileAndLine("lib/configuration.rb", iseqPosition);
    }

    /**
     * Fills the tables __file__ relies on. The string slots 0 to 5 map one-to-one onto getString0
     * to getString5, so changing a setByteList index changes which literal each step in __file__
     * receives.
     */
    public configuration() {
        this.filename = "lib/configuration.rb";
        this.runtimeCache = new RuntimeCache();
        initFromDescriptor("join\uFFFFN\uFFFFpwd\uFFFFN\uFFFFrequire\uFFFFF\uFFFFestablish_connection\uFFFFN\uFFFF[]\uFFFFN\uFFFFempty?\uFFFFN\uFFFFtables\uFFFFN\uFFFFconnection\uFFFFN\uFFFFload\uFFFFF\uFFFF\000\002\000\000\007\000\000\000\000\000\000\000\006\001");
        // Every string literal below is created in encoding slot 0, which getEncoding0 returns.
        setEncoding(0, "ASCII-8BIT");
        setByteList(0, "public", getEncoding0());
        setByteList(1, "lib/version", getEncoding0());
        setByteList(2, "pstore", getEncoding0());
        setByteList(3, "QED_DATABASE", getEncoding0());
        setByteList(4, "db/qed.db", getEncoding0());
        setByteList(5, "db/schema.rb", getEncoding0());
    }

    // PUBLIC_PATH = File.join(Dir.pwd, "public")
    // require "lib/version"
    // ActiveRecord::Base.establish_connection(:adapter => "pstore", :database => ENV["QED_DATABASE"] || "db/qed.db")
    // load "db/schema.rb" if ActiveRecord::Base.connection.tables.empty?
    @JRubyMethod(name = {"__file__"}, frame = true, required = 0, optional = 0)
    public static IRubyObject __file__(configuration script$, ThreadContext context$, IRubyObject self, org.jruby.runtime.builtin.IRubyObject[] args, Block block) {
        Ruby runtime = context$.getRuntime();
        // PUBLIC_PATH is set in the current scope from a join of the working directory with string
        // slot 0.
        RuntimeHelpers.setConstantInCurrent(script$.getCallSite0().call(context$, self, script$.getConstant0(context$, "File"), script$.getCallSite1().call(context$, self, script$.getConstant1(context$, "Dir")), script$.getString0(runtime, 32)), context$, "PUBLIC_PATH");
        script$.getCallSite2().call(context$, self, self, script$.getString1(runtime, 32));
        // The database path is the ENV entry named by string slot 3, QED_DATABASE.
        IRubyObject database = script$.getCallSite4().call(context$, self, script$.getConstant4(context$, "ENV"), script$.getString3(runtime, 32));
        // When the ENV lookup yields nil or false, isTrue fails and string slot 4, db/qed.db, is
        // used instead, as Ruby's || would.
        if (!database.isTrue()) database = script$.getString4(runtime, 32);
        // The options hash is built from two pairs in order: :adapter maps to string slot 2 and
        // :database to the path chosen above. checkIsModule raises if ActiveRecord is not a module
        // before Base is looked up under it.
        script$.getCallSite3().call(context$, self, script$.getConstantFrom3(RuntimeHelpers.checkIsModule(script$.getConstant2(context$, "ActiveRecord")), context$, "Base"), RuntimeHelpers.constructHash(runtime, script$.getSymbol0(runtime, "adapter"), script$.getString2(runtime, 32), script$.getSymbol1(runtime, "database"), database));
        // The innermost call takes the connection from ActiveRecord::Base, then its tables, then
        // empty?. Only a true answer loads string slot 5, db/schema.rb, so a database that already
        // holds tables gets no schema load. The load result is returned, otherwise nil.
        if (script$.getCallSite5().call(context$, self, script$.getCallSite6().call(context$, self, script$.getCallSite7().call(context$, self, script$.getConstantFrom6(RuntimeHelpers.checkIsModule(script$.getConstant5(context$, "ActiveRecord")), context$, "Base")))).isTrue()) {
            return script$.getCallSite8().call(context$, self, self, script$.getString5(runtime, 32));
        }
        return context$.nil;
    }

    /**
     * Instance entry point that passes itself as script$, the holder of the tables the static
     * method reads.
     */
    public IRubyObject __file__(ThreadContext context$, IRubyObject self, org.jruby.runtime.builtin.IRubyObject[] args, Block block) {
        return __file__(this, context$, self, args, block);
    }

    public IRubyObject load(ThreadContext context$, IRubyObject self, boolean wrap) {
        // preLoad and postLoad must pair. postLoad runs on both the normal and the exception path,
        // and the throwable is then rethrown unchanged.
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
        configuration script = new configuration();
        // The script's name is the URL of its own class resource, used both as the script file
        // name and as the runtime's script name.
        String path = configuration.class.getClassLoader().getResource("lib/configuration.class").toString();
        script.setFilename(path);
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        config.setScriptFileName(path);
        Ruby runtime = Ruby.newInstance(config);
        // wrap is false, so the script runs against the runtime's top-level self rather than
        // inside a wrapper module.
        script.load(runtime.getCurrentContext(), runtime.getTopSelf(), false);
    }
}
