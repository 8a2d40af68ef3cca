/*
 * Holds two Ruby view helpers, error_messages_for and pagination_links, as JRuby script code that
 * builds HTML strings from registered literal fragments. Loading runs __file__, whose block
 * defines both methods on the receiving self. Each method keeps its locals in numbered slots of
 * the current DynamicScope, and its inner block reaches those slots through the captured or
 * enclosing scope. escapeHtml escapes the error messages and the url before they enter the markup,
 * and main starts a fresh runtime and loads the script against its top self.
 */
package lib;

import org.jruby.Ruby;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyString;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.exceptions.JumpException;
import org.jruby.internal.runtime.methods.CallConfiguration;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Block;
import org.jruby.runtime.DynamicScope;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

public class helpers extends AbstractScript { 
    private static void setPosition(ThreadContext context, int position) {
                context.setFileAndLine("lib/helpers.rb", position);
    }

    /**
     * Escapes byte by byte into a buffer sized to the source, keeping the source encoding, so
     * "a<b" becomes "a&lt;b" and bytes other than the five specials are copied unchanged.
     */
    private static RubyString escapeHtml(ThreadContext context, IRubyObject value) {
        ByteList src = value.asString().getByteList();
        ByteList out = new ByteList(src.getRealSize());
        out.setEncoding(src.getEncoding());
        for (int i = 0; i < src.getRealSize(); i++) {
            // Masking makes the byte unsigned (0 to 255), so bytes at or above 0x80, including
            // multibyte UTF-8 parts, never match an ASCII special and pass through as-is.
            int b = src.get(i) & 0xff;
            switch (b) {
                case '&': out.append("&amp;".getBytes()); break;
                case '<': out.append("&lt;".getBytes()); break;
                case '>': out.append("&gt;".getBytes()); break;
                case '"': out.append("&quot;".getBytes()); break;
                case '\'': out.append("&#39;".getBytes()); break;
                default: out.append((byte) b);
            }
        }
        return RubyString.newString(context.runtime, out);
    }
        
    /**
     * Registers the call sites and the string literals that every helper fetches by index, so the
     * indices below must match the getString and getCallSite numbers used in the methods.
     */
    public helpers() {
        filename = "lib/helpers.rb";
        super.runtimeCache = new org.jruby.ast.executable.RuntimeCache();

// Builds the call-site table from the packed descriptor; the numbers passed to getCallSite later
// index into this table.
this.initFromDescriptor("helpers\uFFFFF\uFFFFany?\uFFFFN\uFFFFerrors\uFFFFN\uFFFFeach\uFFFFN\uFFFFfull_messages\uFFFFN\uFFFFerrors\uFFFFN\uFFFF<<\uFFFFN\uFFFF<<\uFFFFN\uFFFF/\uFFFFN\uFFFF==\uFFFFN\uFFFF%\uFFFFN\uFFFF+\uFFFFN\uFFFFtimes\uFFFFN\uFFFF==\uFFFFN\uFFFF+\uFFFFN\uFFFFto_i\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFF<<\uFFFFN\uFFFF+\uFFFFN\uFFFF+\uFFFFN\uFFFF<<\uFFFFN\uFFFF\000\001\000\000\000\000\000\000\000\003\000\000\014\001");
        // Encoding slot 0 must be set before the byte lists below, because each of them reads it
        // through getEncoding0.
        this.setEncoding(0, "ASCII-8BIT");
// Literal indices map to fragments: 0 to 3 serve error_messages_for, 4 to 11 serve
// pagination_links; the order of these calls does not matter.
this.setByteList(9, "\'>", getEncoding0());
this.setByteList(1, "<li>", getEncoding0());
this.setByteList(10, "</a>", getEncoding0());
this.setByteList(2, "</li>", getEncoding0());
this.setByteList(0, "<div id=\'error_messages\'><ul>", getEncoding0());
this.setByteList(7, " href=\'", getEncoding0());
this.setByteList(6, "<a ", getEncoding0());
this.setByteList(11, "</div>", getEncoding0());
this.setByteList(4, "<div class=\'pagination_links\'>", getEncoding0());
this.setByteList(3, "</ul></div>", getEncoding0());
this.setByteList(8, "?page=", getEncoding0());
this.setByteList(5, "class=\'current\'", getEncoding0());
}
        
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0)
    public static IRubyObject __file__(helpers script, ThreadContext context, IRubyObject $self, IRubyObject[] arg, Block $block) {
        // Runs the script body as a block passed to call site 0 with self as receiver, so the
        // method definitions land on the loading self.
        return script.getCallSite0().callIter(context, $self, $self, RuntimeHelpers.createBlock(context, $self, script.getBlockBody2(context, "block_0$RUBY$__file__,-1,,false,0,lib/helpers.rb,0,true")));
        }
        
    public IRubyObject __file__(ThreadContext context, IRubyObject $self, IRubyObject[] arg, Block $block) {
        return __file__(this, context, $self, arg, $block);
    }
        
    // Defines error_messages_for and pagination_links on the receiver.
    public static IRubyObject block_0$RUBY$__file__(helpers script, ThreadContext context, IRubyObject $self, IRubyObject arg, Block $block) {
        context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        // Each def names the Java method holding the body, the local slot layout (object and
        // output, or count, per_page, url, pages and output), the required arity and the Ruby
        // source line.
        RuntimeHelpers.def(context, $self, script, "error_messages_for", "method__0$RUBY$error_messages_for", "object;output,1,0,-1", 1, "lib/helpers.rb", 2, CallConfiguration.FrameFullScopeFull, "qobject");
        return RuntimeHelpers.def(context, $self, script, "pagination_links", "method__1$RUBY$pagination_links", "count;per_page;url;pages;output,3,0,-1", 3, "lib/helpers.rb", 12, CallConfiguration.FrameFullScopeFull, "qcount;qper_page;qurl");
    }
    
    @JRubyMethod(name = "error_messages_for", frame = true, required = 1, optional = 0)
    public static IRubyObject method__0$RUBY$error_messages_for(helpers script, ThreadContext context, IRubyObject $self, IRubyObject arg0, Block $block) {
            DynamicScope $dynamicVars = context.getCurrentScope();
            // Slot 0 holds object and slot 1 will hold output, which the inner block reads from
            // its captured scope.
            $dynamicVars.setValueZeroDepthZero(arg0);
            IRubyObject value;
            // Builds markup only when the test on object's errors is true; otherwise returns nil.
            if (script.getCallSite1().call(context, $self, script.getCallSite2().call(context, $self, $dynamicVars.getValueZeroDepthZeroOrNil(context.nil))).isTrue()) {
                // Starts output with the opening div and ul fragment (literal 0).
                $dynamicVars.setValueOneDepthZero(script.getString0(context.runtime, 32));
                        // Iterates the error messages with block_1, which appends one li item per
                        // message to the output in slot 1.
                        script.getCallSite3().callIter(context, $self, script.getCallSite4().call(context, $self, script.getCallSite5().call(context, $self, $dynamicVars.getValueZeroDepthZeroOrNil(context.nil))), RuntimeHelpers.createBlock(context, $self, script.getBlockBody0(context, "block_1$RUBY$error_messages_for,1,m,false,2,lib/helpers.rb,5,true")));
                // Result is output combined with the closing "</ul></div>" fragment (literal 3).
                value = script.getCallSite7().call(context, $self, $dynamicVars.getValueOneDepthZeroOrNil(context.nil), script.getString3(context.runtime, 32));
            } else {
                value = context.nil;
            }
            return value;
    }
        
    public static IRubyObject block_1$RUBY$error_messages_for(helpers script, ThreadContext context, IRubyObject $self, IRubyObject arg0, Block $block) {
            DynamicScope $dynamicVars = context.getCurrentScope();
            RuntimeHelpers.processBlockArgument(context.runtime, $block);
            IRubyObject m = arg0;
            // Wraps the escaped message m in "<li>" and "</li>" and sends it to output from the
            // enclosing scope's slot 1; the 30 is only an initial capacity hint.
            return script.getCallSite6().call(context, $self, $dynamicVars.getNextCapturedScope().getValueOneDepthZeroOrNil(context.nil), RubyString.newStringLight(context.runtime, 30).append(script.getString1(context.runtime, 32)).append(escapeHtml(context, m)).append(script.getString2(context.runtime, 32)));
    }
        
    public static IRubyObject method__0$RUBY$error_messages_for(helpers script, ThreadContext context, IRubyObject $self, IRubyObject[] args, Block $block) {
        // Array entry point: rejects any argument count other than one before delegating to the
        // fixed-arity version.
        RuntimeHelpers.checkArgumentCount(context, args, 1);
        return method__0$RUBY$error_messages_for(script, context, $self, args[0], $block);
    }
        
    @JRubyMethod(name = "pagination_links", frame = true, required = 3, optional = 0)
    public static IRubyObject method__1$RUBY$pagination_links(helpers script, ThreadContext context, IRubyObject $self, IRubyObject arg0, IRubyObject arg1, IRubyObject arg2, Block $block) {
            DynamicScope $dynamicVars = context.getCurrentScope();
            IRubyObject[] $dynamicVarsValues = $dynamicVars.getValues();
            // Fills every slot with nil first, so pages and output read as nil until assigned.
            RuntimeHelpers.fillNil($dynamicVarsValues, context.runtime);
            $dynamicVars.setValueZeroDepthZero(arg0);
            $dynamicVars.setValueOneDepthZero(arg1);
            $dynamicVars.setValueTwoDepthZero(arg2);
            // Slot 3 (pages) is derived from count and per_page; the following check may raise it
            // by one.
            $dynamicVars.setValueThreeDepthZero(script.getCallSite8().call(context, $self, $dynamicVars.getValueZeroDepthZeroOrNil(context.nil), $dynamicVars.getValueOneDepthZeroOrNil(context.nil)));
            // One more page for a partial remainder.
            if (RuntimeHelpers.negate(script.getCallSite9().call(context, $self, script.getCallSite(10).call(context, $self, $dynamicVars.getValueZeroDepthZeroOrNil(context.nil), $dynamicVars.getValueOneDepthZeroOrNil(context.nil)), 0L), context.runtime).isTrue()) {
                $dynamicVars.setValueThreeDepthZero(script.getCallSite(11).call(context, $self, $dynamicVars.getValueThreeDepthZeroOrNil(context.nil), 1L));
            }
            // Slot 4 (output) starts with the pagination div opener, literal 4.
            $dynamicVarsValues[4] = script.getString4(context.runtime, 32);
            // Iterates over pages with block_2, which appends one link per page to slot 4 of this
            // scope.
            script.getCallSite(12).callIter(context, $self, $dynamicVars.getValueThreeDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, $self, script.getBlockBody1(context, "block_2$RUBY$pagination_links,1,page;css_class,false,2,lib/helpers.rb,17,false")));
            // Returns output joined with the closing "</div>" literal.
            return script.getCallSite(21).call(context, $self, $dynamicVarsValues[4], script.getString(context.runtime, 11, 32));
    }
        
    public static IRubyObject block_2$RUBY$pagination_links(helpers script, ThreadContext context, IRubyObject $self, IRubyObject arg0, Block $block) {
            DynamicScope $dynamicVars = context.getCurrentScope();
            // Clears page and css_class to nil before binding the block argument, so a link
            // without the current class gets an empty class part.
            $dynamicVars.setValueOneDepthZero($dynamicVars.setValueZeroDepthZero(context.nil));
            RuntimeHelpers.processBlockArgument(context.runtime, $block);
            $dynamicVars.setValueZeroDepthZero(arg0);
            // The loop exists only for redo: a RedoJump thrown from the body reruns it with the
            // same page value instead of leaving the block.
            while (true) {
                try {
                    // When the page number compared against the page parameter from params is
                    // true, css_class is set to "class='current'".
                    if (script.getCallSite(13).call(context, $self, script.getCallSite(14).call(context, $self, $dynamicVars.getValueZeroDepthZeroOrNil(context.nil), 1L), script.getCallSite(15).call(context, $self, script.getCallSite(16).call(context, $self, script.getCallSite(17).call(context, $self, $self), script.getSymbol0(context.runtime, "page")))).isTrue()) {
                        $dynamicVars.setValueOneDepthZero(script.getString5(context.runtime, 32));
                    }
                    // Appends to output (slot 4, one scope up) an anchor built from "<a ", the
                    // css_class, " href='", the escaped url from the captured scope's slot 2,
                    // "?page=", a page value, "'>", a page label and "</a>".
                    return script.getCallSite(18).call(context, $self, $dynamicVars.getValueOrNil(4, 1, context.nil), RubyString.newStringLight(context.runtime, 90).append(script.getString6(context.runtime, 32)).append($dynamicVars.getValueOneDepthZeroOrNil(context.nil).asString()).append(script.getString7(context.runtime, 32)).append(escapeHtml(context, $dynamicVars.getNextCapturedScope().getValueTwoDepthZeroOrNil(context.nil))).append(script.getString8(context.runtime, 32)).append(script.getCallSite(19).call(context, $self, $dynamicVars.getValueZeroDepthZeroOrNil(context.nil), 1L).asString()).append(script.getString9(context.runtime, 32)).append(script.getCallSite(20).call(context, $self, $dynamicVars.getValueZeroDepthZeroOrNil(context.nil), 1L).asString()).append(script.getString(context.runtime, 10, 32)));
                } catch (JumpException.RedoJump rj) {
                    continue;
                }
            }
    }
        
    public static IRubyObject method__1$RUBY$pagination_links(helpers script, ThreadContext context, IRubyObject $self, IRubyObject[] args, Block $block) {
        // Array entry point: requires exactly three arguments (count, per_page, url).
        RuntimeHelpers.checkArgumentCount(context, args, 3);
        return method__1$RUBY$pagination_links(script, context, $self, args[0], args[1], args[2], $block);
    }
        
    public IRubyObject load(ThreadContext context, IRubyObject $self, boolean wrap) {
        try {
            // postLoad sits in finally so the load state is unwound even when the script body
            // raises.
            RuntimeHelpers.preLoad(context, ",0,0,-2", wrap);
            return __file__(this, context, $self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
        } finally {
            RuntimeHelpers.postLoad(context);
        }
    }
            
    public static void main(String[] args) {
        helpers script = new helpers();
        // Uses the compiled class's own resource location as the script filename for positions and
        // error traces.
        String f = helpers.class.getClassLoader().getResource("lib/helpers.class").toString();
        script.setFilename(f);
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        config.setScriptFileName(f);
        // Passes the command-line arguments to the new runtime as ARGV before loading, and loads
        // without wrapping.
        Ruby ruby = Ruby.newInstance(config);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), false);
    }
        }
