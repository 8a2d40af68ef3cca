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

    private static RubyString escapeHtml(ThreadContext context, IRubyObject value) {
        ByteList src = value.asString().getByteList();
        ByteList out = new ByteList(src.getRealSize());
        out.setEncoding(src.getEncoding());
        for (int i = 0; i < src.getRealSize(); i++) {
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
        
    public helpers() {
        filename = "lib/helpers.rb";
        super.runtimeCache = new org.jruby.ast.executable.RuntimeCache();

this.initFromDescriptor("helpers\uFFFFF\uFFFFany?\uFFFFN\uFFFFerrors\uFFFFN\uFFFFeach\uFFFFN\uFFFFfull_messages\uFFFFN\uFFFFerrors\uFFFFN\uFFFF<<\uFFFFN\uFFFF<<\uFFFFN\uFFFF/\uFFFFN\uFFFF==\uFFFFN\uFFFF%\uFFFFN\uFFFF+\uFFFFN\uFFFFtimes\uFFFFN\uFFFF==\uFFFFN\uFFFF+\uFFFFN\uFFFFto_i\uFFFFN\uFFFF[]\uFFFFN\uFFFFparams\uFFFFV\uFFFF<<\uFFFFN\uFFFF+\uFFFFN\uFFFF+\uFFFFN\uFFFF<<\uFFFFN\uFFFF\000\001\000\000\000\000\000\000\000\003\000\000\014\001");
        this.setEncoding(0, "ASCII-8BIT");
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
    public static IRubyObject __file__(helpers helpers, ThreadContext context, IRubyObject $self, IRubyObject[] arg, Block $block) {
        return helpers.getCallSite0().callIter(context, $self, $self, RuntimeHelpers.createBlock(context, $self, helpers.getBlockBody2(context, "block_0$RUBY$__file__,-1,,false,0,lib/helpers.rb,0,true")));
        }
        
    public IRubyObject __file__(ThreadContext context, IRubyObject $self, IRubyObject[] arg, Block $block) {
        return __file__(this, context, $self, arg, $block);
    }
        
    // Defines error_messages_for and pagination_links on the receiver.
    public static IRubyObject block_0$RUBY$__file__(helpers helpers, ThreadContext context, IRubyObject $self, IRubyObject arg, Block $block) {
        context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(context.runtime, $block);
        RuntimeHelpers.def(context, $self, helpers, "error_messages_for", "method__0$RUBY$error_messages_for", "object;output,1,0,-1", 1, "lib/helpers.rb", 2, CallConfiguration.FrameFullScopeFull, "qobject");
        return RuntimeHelpers.def(context, $self, helpers, "pagination_links", "method__1$RUBY$pagination_links", "count;per_page;url;pages;output,3,0,-1", 3, "lib/helpers.rb", 12, CallConfiguration.FrameFullScopeFull, "qcount;qper_page;qurl");
    }
    
    @JRubyMethod(name = "error_messages_for", frame = true, required = 1, optional = 0)
    public static IRubyObject method__0$RUBY$error_messages_for(helpers helpers, ThreadContext context, IRubyObject $self, IRubyObject arg0, Block $block) {
            DynamicScope $dynamicVars = context.getCurrentScope();
            $dynamicVars.setValueZeroDepthZero(arg0);
            IRubyObject value;
            if (helpers.getCallSite1().call(context, $self, helpers.getCallSite2().call(context, $self, $dynamicVars.getValueZeroDepthZeroOrNil(context.nil))).isTrue()) {
                $dynamicVars.setValueOneDepthZero(helpers.getString0(context.runtime, 32));
                        helpers.getCallSite3().callIter(context, $self, helpers.getCallSite4().call(context, $self, helpers.getCallSite5().call(context, $self, $dynamicVars.getValueZeroDepthZeroOrNil(context.nil))), RuntimeHelpers.createBlock(context, $self, helpers.getBlockBody0(context, "block_1$RUBY$error_messages_for,1,m,false,2,lib/helpers.rb,5,true")));
                value = helpers.getCallSite7().call(context, $self, $dynamicVars.getValueOneDepthZeroOrNil(context.nil), helpers.getString3(context.runtime, 32));
            } else {
                value = context.nil;
            }
            return value;
    }
        
    public static IRubyObject block_1$RUBY$error_messages_for(helpers helpers, ThreadContext context, IRubyObject $self, IRubyObject arg0, Block $block) {
            DynamicScope $dynamicVars = context.getCurrentScope();
            IRubyObject nil = context.nil;
            RuntimeHelpers.processBlockArgument(context.runtime, $block);
            IRubyObject m = arg0;
            return helpers.getCallSite6().call(context, $self, $dynamicVars.getNextCapturedScope().getValueOneDepthZeroOrNil(context.nil), RubyString.newStringLight(context.runtime, 30).append(helpers.getString1(context.runtime, 32)).append(escapeHtml(context, m)).append(helpers.getString2(context.runtime, 32)));
    }
        
    public static IRubyObject method__0$RUBY$error_messages_for(helpers helpers, ThreadContext context, IRubyObject $self, IRubyObject[] args, Block $block) {
        RuntimeHelpers.checkArgumentCount(context, args, 1);
        return method__0$RUBY$error_messages_for(helpers, context, $self, args[0], $block);
    }
        
    @JRubyMethod(name = "pagination_links", frame = true, required = 3, optional = 0)
    public static IRubyObject method__1$RUBY$pagination_links(helpers helpers, ThreadContext context, IRubyObject $self, IRubyObject arg0, IRubyObject arg1, IRubyObject arg2, Block $block) {
            DynamicScope $dynamicVars3 = context.getCurrentScope();
            IRubyObject[] $dynamicVarsValues = $dynamicVars3.getValues();
            RuntimeHelpers.fillNil($dynamicVarsValues, context.runtime);
            $dynamicVars3.setValueZeroDepthZero(arg0);
            $dynamicVars3.setValueOneDepthZero(arg1);
            $dynamicVars3.setValueTwoDepthZero(arg2);
            $dynamicVars3.setValueThreeDepthZero(helpers.getCallSite8().call(context, $self, $dynamicVars3.getValueZeroDepthZeroOrNil(context.nil), $dynamicVars3.getValueOneDepthZeroOrNil(context.nil)));
            // One more page for a partial remainder.
            if (RuntimeHelpers.negate(helpers.getCallSite9().call(context, $self, helpers.getCallSite(10).call(context, $self, $dynamicVars3.getValueZeroDepthZeroOrNil(context.nil), $dynamicVars3.getValueOneDepthZeroOrNil(context.nil)), 0L), context.runtime).isTrue()) {
                $dynamicVars3.setValueThreeDepthZero(helpers.getCallSite(11).call(context, $self, $dynamicVars3.getValueThreeDepthZeroOrNil(context.nil), 1L));
            }
            $dynamicVarsValues[4] = helpers.getString4(context.runtime, 32);
            helpers.getCallSite(12).callIter(context, $self, $dynamicVars3.getValueThreeDepthZeroOrNil(context.nil), RuntimeHelpers.createBlock(context, $self, helpers.getBlockBody1(context, "block_2$RUBY$pagination_links,1,page;css_class,false,2,lib/helpers.rb,17,false")));
            return helpers.getCallSite(21).call(context, $self, $dynamicVarsValues[4], helpers.getString(context.runtime, 11, 32));
    }
        
    public static IRubyObject block_2$RUBY$pagination_links(helpers helpers, ThreadContext context, IRubyObject $self, IRubyObject arg0, Block $block) {
            DynamicScope $dynamicVars = context.getCurrentScope();
            $dynamicVars.setValueOneDepthZero($dynamicVars.setValueZeroDepthZero(context.nil));
            RuntimeHelpers.processBlockArgument(context.runtime, $block);
            $dynamicVars.setValueZeroDepthZero(arg0);
            theClass:
            while (true) {
                try {
                    if (helpers.getCallSite(13).call(context, $self, helpers.getCallSite(14).call(context, $self, $dynamicVars.getValueZeroDepthZeroOrNil(context.nil), 1L), helpers.getCallSite(15).call(context, $self, helpers.getCallSite(16).call(context, $self, helpers.getCallSite(17).call(context, $self, $self), helpers.getSymbol0(context.runtime, "page")))).isTrue()) {
                        $dynamicVars.setValueOneDepthZero(helpers.getString5(context.runtime, 32));
                    }
                    return helpers.getCallSite(18).call(context, $self, $dynamicVars.getValueOrNil(4, 1, context.nil), RubyString.newStringLight(context.runtime, 90).append(helpers.getString6(context.runtime, 32)).append($dynamicVars.getValueOneDepthZeroOrNil(context.nil).asString()).append(helpers.getString7(context.runtime, 32)).append(escapeHtml(context, $dynamicVars.getNextCapturedScope().getValueTwoDepthZeroOrNil(context.nil))).append(helpers.getString8(context.runtime, 32)).append(helpers.getCallSite(19).call(context, $self, $dynamicVars.getValueZeroDepthZeroOrNil(context.nil), 1L).asString()).append(helpers.getString9(context.runtime, 32)).append(helpers.getCallSite(20).call(context, $self, $dynamicVars.getValueZeroDepthZeroOrNil(context.nil), 1L).asString()).append(helpers.getString(context.runtime, 10, 32)));
                } catch (JumpException.RedoJump rj) {
                    continue theClass;
                }
            }
    }
        
    public static IRubyObject method__1$RUBY$pagination_links(helpers helpers, ThreadContext context, IRubyObject $self, IRubyObject[] args, Block $block) {
        RuntimeHelpers.checkArgumentCount(context, args, 3);
        return method__1$RUBY$pagination_links(helpers, context, $self, args[0], args[1], args[2], $block);
    }
        
    public IRubyObject load(ThreadContext context, IRubyObject $self, boolean wrap) {
        try {
            RuntimeHelpers.preLoad(context, ",0,0,-2", wrap);
            IRubyObject __dummy_result__ = __file__(this, context, $self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
            return __dummy_result__;
        } finally {
            RuntimeHelpers.postLoad(context);
        }
    }
            
    public static void main(String[] args) {
        helpers script = new helpers();
        String f = helpers.class.getClassLoader().getResource("lib/helpers.class").toString();
        script.setFilename(f);
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        config.setScriptFileName(f);
        Ruby ruby = Ruby.newInstance(config);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), false);
    }
        }
