/*
 * Seeds six categories and twenty-nine products through the Ruby runtime, unless a product check
 * on the Product constant comes back true. The constructor prepares the inherited runtime cache:
 * call sites, an ASCII-8BIT encoding, and 64 string slots that hold category names, product names
 * and descriptions. The static __file__ reads those slots and call sites by index. It binds the
 * six categories to locals and passes each one's product collection a hash of name, price and
 * description. load brackets __file__ with preLoad and postLoad, and main builds a fresh runtime
 * and calls load. The constructor must run before __file__, because every call-site and string
 * accessor reads the cache it fills.
 */
package lib;

/**
 * One instance is the recv of the static __file__, so all interned strings, symbols, floats and
 * call sites live in its inherited runtimeCache rather than in locals.
 */
public class seed_data extends org.jruby.ast.executable.AbstractScript {
    
    /**
     * Sets the thread context's current file to lib/seed_data.rb and its current line to the given
     * number.
     */
    private static void setPosition(org.jruby.runtime.ThreadContext context, int line) {
        context.setFileAndLine("lib/seed_data.rb", line);
    }
    
    public seed_data() {
        // The default filename; main replaces it with the resource URL of this class before
        // loading.
        filename = "lib/seed_data.rb";
        // A new cache per instance, so string and call-site slots are never shared between two
        // loaded copies.
        super.runtimeCache = new org.jruby.ast.executable.RuntimeCache();
        // The descriptor sizes and fills the call-site table that getCallSite0 through
        // getCallSite(64) read; the constructor must reach this line before any setByteList call.
        this.initFromDescriptor("find_or_create_by_name\uFFFFN\uFFFFfind_or_create_by_name\uFFFFN\uFFFFfind_or_create_by_name\uFFFFN\uFFFFfind_or_create_by_name\uFFFFN\uFFFFfind_or_create_by_name\uFFFFN\uFFFFfind_or_create_by_name\uFFFFN\uFFFFexists?\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFFcreate\uFFFFN\uFFFFproducts\uFFFFN\uFFFF\000\003\000\035\007\000\000\000\000\000\000\000\100\001");
        
        // Encoding slot 0 must be set first, since every following setByteList call passes
        // getEncoding0() and would otherwise read an empty slot.
        this.setEncoding(0, "ASCII-8BIT");
        // Each call stores one text under an integer slot, so the order of these lines does not
        // matter; together they cover slots 0 to 63. Slots 0 to 5 are category names. From 6 on,
        // product k (counting from 0) has its name in slot 6+2k and its description in slot 7+2k.
        // For example, k = 28 uses slots 62 and 63, set here and on the line after next.
        this.setByteList(63, "Description of Time Capsule - 2TB", getEncoding0());
        this.setByteList(35, "Description of Kindle Wi-Fi Version", getEncoding0());
        this.setByteList(40, "Apple Keyboard with Numeric Keypad", getEncoding0());
        this.setByteList(18, "iMac 21.5 inch", getEncoding0());
        this.setByteList(49, "Description of Mini DisplayPort to VGA Adapter", getEncoding0());
        this.setByteList(45, "Description of Airport Extreme Base Station", getEncoding0());
        this.setByteList(59, "Description of AirPort Express Base Station", getEncoding0());
        this.setByteList(55, "Description of DVI to VGA Adapter", getEncoding0());
        this.setByteList(23, "Description of the iPad 2", getEncoding0());
        this.setByteList(25, "Description of the iPod Touch", getEncoding0());
        this.setByteList(14, "Macbook Pro 13 inch", getEncoding0());
        this.setByteList(9, "Description of the Macbook 13", getEncoding0());
        this.setByteList(5, "Music Players", getEncoding0());
        this.setByteList(26, "iPod Shuffle", getEncoding0());
        this.setByteList(51, "Description of Mini DisplayPort to DVI Adapter", getEncoding0());
        this.setByteList(21, "Description of the iMac 27 inch", getEncoding0());
        this.setByteList(13, "Description of the Macbook Air 13", getEncoding0());
        this.setByteList(11, "Description of the Macbook Air 11", getEncoding0());
        this.setByteList(56, "Canon Rebel XS Kit (Black)", getEncoding0());
        this.setByteList(4, "Tablets", getEncoding0());
        this.setByteList(50, "Mini DisplayPort to DVI Adapter", getEncoding0());
        this.setByteList(58, "AirPort Express Base Station", getEncoding0());
        this.setByteList(10, "Macbook Air 11 inch", getEncoding0());
        this.setByteList(30, "iPad 2 Smart Cover", getEncoding0());
        this.setByteList(53, "Description of Mini DVI to VGA Adapter", getEncoding0());
        this.setByteList(3, "Desktops", getEncoding0());
        this.setByteList(1, "Cameras", getEncoding0());
        this.setByteList(62, "Time Capsule - 2TB", getEncoding0());
        this.setByteList(29, "Description of the Apple TV", getEncoding0());
        this.setByteList(61, "Description of Time Capsule - 1TB", getEncoding0());
        this.setByteList(6, "Nikon D90 Digial Camera", getEncoding0());
        this.setByteList(7, "Description of Camera", getEncoding0());
        this.setByteList(32, "iPad 2 Smart Cover - Leather", getEncoding0());
        this.setByteList(46, "Apple Wireless Keyboard", getEncoding0());
        this.setByteList(44, "Airport Extreme Base Station", getEncoding0());
        this.setByteList(54, "DVI to VGA Adapter", getEncoding0());
        this.setByteList(38, "Apple Magic Mouse", getEncoding0());
        this.setByteList(8, "Macbook 13 inch", getEncoding0());
        this.setByteList(57, "Description of Canon Rebel XS Kit (Black)", getEncoding0());
        this.setByteList(37, "Description of Kindle 3G Version", getEncoding0());
        this.setByteList(19, "Description of the iMac 21.5 inch", getEncoding0());
        this.setByteList(16, "Macbook Pro 15 inch", getEncoding0());
        this.setByteList(33, "Description of iPad Smart Cover - Leather", getEncoding0());
        this.setByteList(60, "Time Capsule - 1TB", getEncoding0());
        this.setByteList(12, "Macbook Air 13 inch", getEncoding0());
        this.setByteList(41, "Description of Apple Keyboard with Numeric Keypad", getEncoding0());
        this.setByteList(22, "iPad 2", getEncoding0());
        this.setByteList(0, "Laptops", getEncoding0());
        this.setByteList(17, "Description of the Macbook Pro 15", getEncoding0());
        this.setByteList(48, "Mini DisplayPort to VGA Adapter", getEncoding0());
        this.setByteList(43, "Description of Apple Magic Trackpad", getEncoding0());
        this.setByteList(20, "iMac 27 inch", getEncoding0());
        this.setByteList(15, "Description of the Macbook Pro 13", getEncoding0());
        this.setByteList(47, "Description of Apple Wireless Keyboard", getEncoding0());
        this.setByteList(27, "Description of the iPod Shuffle", getEncoding0());
        this.setByteList(34, "Amazon Kindle Wi-Fi Only", getEncoding0());
        this.setByteList(36, "Amazon Kindle 3G", getEncoding0());
        this.setByteList(31, "Description of iPad Smart Cover", getEncoding0());
        this.setByteList(24, "iPod Touch", getEncoding0());
        this.setByteList(2, "Accessories", getEncoding0());
        this.setByteList(42, "Apple Magic Trackpad", getEncoding0());
        this.setByteList(39, "Description of Apple Magic Mouse", getEncoding0());
        this.setByteList(52, "Mini DVI to VGA Adapter", getEncoding0());
        this.setByteList(28, "Apple TV", getEncoding0());
    }
    
    /**
     * Runs the seed body with recv as the cache holder. It returns nil when the Product check is
     * true, and otherwise returns the result of the last product call. Nothing is passed in
     * through args or block.
     */
    @org.jruby.anno.JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0)
    public static org.jruby.runtime.builtin.IRubyObject __file__(seed_data recv, org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.builtin.IRubyObject[] args, org.jruby.runtime.Block block) {
        // nil is fetched once; the six category locals start as nil and are each assigned exactly
        // once below.
        org.jruby.runtime.builtin.IRubyObject nil = context.nil;
        org.jruby.runtime.builtin.IRubyObject laptops = nil;
        org.jruby.runtime.builtin.IRubyObject cameras = nil;
        org.jruby.runtime.builtin.IRubyObject accessories = nil;
        org.jruby.runtime.builtin.IRubyObject desktops = nil;
        org.jruby.runtime.builtin.IRubyObject tablets = nil;
        org.jruby.runtime.builtin.IRubyObject music = nil;
        // Each of these six lines calls through its own call site on the Category constant,
        // passing a name from string slots 0 to 5, and keeps the result. For example, laptops gets
        // slot 0 and music gets slot 5.
        laptops = recv.getCallSite0().call(context, self, recv.getConstant0(context, "Category"), recv.getString0(context.runtime, 32));
        cameras = recv.getCallSite1().call(context, self, recv.getConstant1(context, "Category"), recv.getString1(context.runtime, 32));
        accessories = recv.getCallSite2().call(context, self, recv.getConstant2(context, "Category"), recv.getString2(context.runtime, 32));
        desktops = recv.getCallSite3().call(context, self, recv.getConstant3(context, "Category"), recv.getString3(context.runtime, 32));
        tablets = recv.getCallSite4().call(context, self, recv.getConstant4(context, "Category"), recv.getString4(context.runtime, 32));
        music = recv.getCallSite5().call(context, self, recv.getConstant5(context, "Category"), recv.getString5(context.runtime, 32));
        // The category lines above always run first, so the six category calls happen even when
        // this check then ends the method with nil.
        if (recv.getCallSite6().call(context, self, recv.getConstant6(context, "Product")).isTrue()) {
            // Returning here skips all twenty-nine product calls, so a second load adds no
            // duplicate products provided the check is true once products exist.
            return context.nil;
        } else {
            // Each product line follows one pattern: call site 8+2k runs on a category local, then
            // call site 7+2k receives that result plus a three-entry hash. Java evaluates the
            // arguments left to right, so the inner call runs before the hash is built. The hash
            // keys are the symbols name, price and description. The price comes from float slot k.
            // Here k = 0: call sites 7 and 8 on cameras, strings 6 and 7, and price 500.0.
            recv.getCallSite7().call(context, self, recv.getCallSite8().call(context, self, cameras), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString6(context.runtime, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat0(context.runtime, 500.0), recv.getSymbol2(context.runtime, "description"), recv.getString7(context.runtime, 32)));
            recv.getCallSite9().call(context, self, recv.getCallSite(10).call(context, self, laptops), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString8(context.runtime, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat1(context.runtime, 999.0), recv.getSymbol2(context.runtime, "description"), recv.getString9(context.runtime, 32)));
            // Once the index passes 9 there are no numbered accessors, so the indexed forms
            // getCallSite(n), getString(runtime, n, 32) and later getFloat(runtime, n, value) are
            // used. They read the same tables.
            recv.getCallSite(11).call(context, self, recv.getCallSite(12).call(context, self, laptops), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString(context.runtime, 10, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat2(context.runtime, 999.0), recv.getSymbol2(context.runtime, "description"), recv.getString(context.runtime, 11, 32)));
            recv.getCallSite(13).call(context, self, recv.getCallSite(14).call(context, self, laptops), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString(context.runtime, 12, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat3(context.runtime, 1299.0), recv.getSymbol2(context.runtime, "description"), recv.getString(context.runtime, 13, 32)));
            recv.getCallSite(15).call(context, self, recv.getCallSite(16).call(context, self, laptops), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString(context.runtime, 14, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat4(context.runtime, 1299.0), recv.getSymbol2(context.runtime, "description"), recv.getString(context.runtime, 15, 32)));
            recv.getCallSite(17).call(context, self, recv.getCallSite(18).call(context, self, laptops), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString(context.runtime, 16, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat5(context.runtime, 1799.0), recv.getSymbol2(context.runtime, "description"), recv.getString(context.runtime, 17, 32)));
            // Two desktops products follow, k = 6 and 7, at 1299.0 and 1799.0.
            recv.getCallSite(19).call(context, self, recv.getCallSite(20).call(context, self, desktops), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString(context.runtime, 18, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat6(context.runtime, 1299.0), recv.getSymbol2(context.runtime, "description"), recv.getString(context.runtime, 19, 32)));
            recv.getCallSite(21).call(context, self, recv.getCallSite(22).call(context, self, desktops), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString(context.runtime, 20, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat7(context.runtime, 1799.0), recv.getSymbol2(context.runtime, "description"), recv.getString(context.runtime, 21, 32)));
            // The single tablets product, k = 8, with name slot 22, description slot 23 and price
            // 829.99.
            recv.getCallSite(23).call(context, self, recv.getCallSite(24).call(context, self, tablets), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString(context.runtime, 22, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat8(context.runtime, 829.99), recv.getSymbol2(context.runtime, "description"), recv.getString(context.runtime, 23, 32)));
            // Three products go to music, k = 9 to 11; k = 10 is the first to use getFloat with an
            // explicit slot index.
            recv.getCallSite(25).call(context, self, recv.getCallSite(26).call(context, self, music), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString(context.runtime, 24, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat9(context.runtime, 829.99), recv.getSymbol2(context.runtime, "description"), recv.getString(context.runtime, 25, 32)));
            recv.getCallSite(27).call(context, self, recv.getCallSite(28).call(context, self, music), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString(context.runtime, 26, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat(context.runtime, 10, 49.99), recv.getSymbol2(context.runtime, "description"), recv.getString(context.runtime, 27, 32)));
            recv.getCallSite(29).call(context, self, recv.getCallSite(30).call(context, self, music), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString(context.runtime, 28, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat(context.runtime, 11, 99.99), recv.getSymbol2(context.runtime, "description"), recv.getString(context.runtime, 29, 32)));
            // Accessories products run from k = 13 through k = 24, then resume at k = 26 after one
            // camera.
            recv.getCallSite(31).call(context, self, recv.getCallSite(32).call(context, self, accessories), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString(context.runtime, 30, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat(context.runtime, 12, 29.99), recv.getSymbol2(context.runtime, "description"), recv.getString(context.runtime, 31, 32)));
            recv.getCallSite(33).call(context, self, recv.getCallSite(34).call(context, self, accessories), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString(context.runtime, 32, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat(context.runtime, 13, 59.99), recv.getSymbol2(context.runtime, "description"), recv.getString(context.runtime, 33, 32)));
            recv.getCallSite(35).call(context, self, recv.getCallSite(36).call(context, self, accessories), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString(context.runtime, 34, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat(context.runtime, 14, 139.99), recv.getSymbol2(context.runtime, "description"), recv.getString(context.runtime, 35, 32)));
            recv.getCallSite(37).call(context, self, recv.getCallSite(38).call(context, self, accessories), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString(context.runtime, 36, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat(context.runtime, 15, 139.99), recv.getSymbol2(context.runtime, "description"), recv.getString(context.runtime, 37, 32)));
            recv.getCallSite(39).call(context, self, recv.getCallSite(40).call(context, self, accessories), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString(context.runtime, 38, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat(context.runtime, 16, 69.0), recv.getSymbol2(context.runtime, "description"), recv.getString(context.runtime, 39, 32)));
            recv.getCallSite(41).call(context, self, recv.getCallSite(42).call(context, self, accessories), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString(context.runtime, 40, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat(context.runtime, 17, 49.0), recv.getSymbol2(context.runtime, "description"), recv.getString(context.runtime, 41, 32)));
            recv.getCallSite(43).call(context, self, recv.getCallSite(44).call(context, self, accessories), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString(context.runtime, 42, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat(context.runtime, 18, 69.0), recv.getSymbol2(context.runtime, "description"), recv.getString(context.runtime, 43, 32)));
            recv.getCallSite(45).call(context, self, recv.getCallSite(46).call(context, self, accessories), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString(context.runtime, 44, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat(context.runtime, 19, 179.0), recv.getSymbol2(context.runtime, "description"), recv.getString(context.runtime, 45, 32)));
            recv.getCallSite(47).call(context, self, recv.getCallSite(48).call(context, self, accessories), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString(context.runtime, 46, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat(context.runtime, 20, 69.0), recv.getSymbol2(context.runtime, "description"), recv.getString(context.runtime, 47, 32)));
            recv.getCallSite(49).call(context, self, recv.getCallSite(50).call(context, self, accessories), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString(context.runtime, 48, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat(context.runtime, 21, 29.0), recv.getSymbol2(context.runtime, "description"), recv.getString(context.runtime, 49, 32)));
            recv.getCallSite(51).call(context, self, recv.getCallSite(52).call(context, self, accessories), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString(context.runtime, 50, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat(context.runtime, 22, 29.0), recv.getSymbol2(context.runtime, "description"), recv.getString(context.runtime, 51, 32)));
            recv.getCallSite(53).call(context, self, recv.getCallSite(54).call(context, self, accessories), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString(context.runtime, 52, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat(context.runtime, 23, 29.0), recv.getSymbol2(context.runtime, "description"), recv.getString(context.runtime, 53, 32)));
            recv.getCallSite(55).call(context, self, recv.getCallSite(56).call(context, self, accessories), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString(context.runtime, 54, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat(context.runtime, 24, 29.0), recv.getSymbol2(context.runtime, "description"), recv.getString(context.runtime, 55, 32)));
            // k = 25 goes to cameras rather than accessories, using call sites 57 and 58, strings
            // 56 and 57, float slot 25 and a price of 549.95.
            recv.getCallSite(57).call(context, self, recv.getCallSite(58).call(context, self, cameras), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString(context.runtime, 56, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat(context.runtime, 25, 549.95), recv.getSymbol2(context.runtime, "description"), recv.getString(context.runtime, 57, 32)));
            recv.getCallSite(59).call(context, self, recv.getCallSite(60).call(context, self, accessories), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString(context.runtime, 58, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat(context.runtime, 26, 99.0), recv.getSymbol2(context.runtime, "description"), recv.getString(context.runtime, 59, 32)));
            recv.getCallSite(61).call(context, self, recv.getCallSite(62).call(context, self, accessories), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString(context.runtime, 60, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat(context.runtime, 27, 299.0), recv.getSymbol2(context.runtime, "description"), recv.getString(context.runtime, 61, 32)));
            // k = 28 is the last product. It uses call sites 63 and 64, the highest index read,
            // and strings 62 and 63. Its result is what __file__ returns when products are seeded.
            return recv.getCallSite(63).call(context, self, recv.getCallSite(64).call(context, self, accessories), org.jruby.javasupport.util.RuntimeHelpers.constructHash(context.runtime, recv.getSymbol0(context.runtime, "name"), recv.getString(context.runtime, 62, 32), recv.getSymbol1(context.runtime, "price"), recv.getFloat(context.runtime, 28, 499.0), recv.getSymbol2(context.runtime, "description"), recv.getString(context.runtime, 63, 32)));
        }
    }
    
    /**
     * The instance entry point delegates to the static body with this as recv, so both paths share
     * one cache.
     */
    public org.jruby.runtime.builtin.IRubyObject __file__(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.builtin.IRubyObject[] args, org.jruby.runtime.Block block) {
        return __file__(this, context, self, args, block);
    }
    
    /**
     * Loads the script body into the given context, with self as the top-level receiver. wrap is
     * passed unchanged to preLoad.
     */
    public org.jruby.runtime.builtin.IRubyObject load(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, boolean wrap) {
        try {
            // Sets up the load scope; the descriptor lists the six local names that __file__
            // assigns.
            org.jruby.javasupport.util.RuntimeHelpers.preLoad(context, "laptops;cameras;accessories;desktops;tablets;music,0,0,-2", wrap);
            // An empty argument array and no block are passed, matching the annotation's required
            // = 0 and optional = 0.
            return __file__(this, context, self, org.jruby.runtime.builtin.IRubyObject.NULL_ARRAY, org.jruby.runtime.Block.NULL_BLOCK);
        } finally {
            // In a finally block, postLoad runs even when a Ruby call inside __file__ raises, so
            // the preLoad scope is always torn down.
            org.jruby.javasupport.util.RuntimeHelpers.postLoad(context);
        }
    }
    
    /**
     * Runs the seed outside any host application: it creates one script instance and one new
     * runtime, then loads the script once.
     */
    public static void main(String[] args) {
        final seed_data script = new seed_data();
        // The filename becomes the URL of this class's own resource, so the script and the runtime
        // config report the same name.
        final String scriptName = seed_data.class.getClassLoader().getResource("lib/seed_data.class").toString();
        script.setFilename(scriptName);
        org.jruby.RubyInstanceConfig config = new org.jruby.RubyInstanceConfig();
        // Command-line arguments go to the runtime as its argv; the seed body never reads them.
        config.setArgv(args);
        config.setScriptFileName(scriptName);
        // A fresh runtime per call to main, so the constants Category and Product must resolve
        // within it for the calls in __file__ to succeed.
        org.jruby.Ruby ruby = org.jruby.Ruby.newInstance(config);
        // wrap is false, and the runtime's top self becomes self for every call site in __file__.
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), false);
    }
    
}
