/*
 * Runs the app's first screen as an App Inventor Form. Initialize and a click on scanButton both
 * ask Barcode_Scanner1 to scan. AfterScan builds an Open Food Facts product URL from the scanned
 * text and starts a GET on Web1. GotText then either opens resultView with the response body or
 * shows an alert. The constructor binds every thunk and handler to a ScanView$frame as a
 * ModuleMethod with its own selector, and $define queues them with Form before super.$define
 * creates the screen; Back closes the whole application.
 */
package io.zaldatec.damien_soulard.Recycle;

import com.google.appinventor.components.runtime.Form;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.Symbol;

import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * The first screen: scans a barcode, looks its product up, and opens resultView with it.
 */
public class ScanView extends Form {
    /**
     * These symbols name the screen, its components, properties and events, and the type each
     * value is coerced to. The symbols of the form component$Event are the keys under which
     * $define stores the handlers.
     */
    static final Symbol Lit0 = Symbol.valueOf("ScanView");
    static final Symbol Lit1 = Symbol.valueOf("Title");
    static final Symbol Lit2 = Symbol.valueOf("text");
    static final Symbol Lit3 = Symbol.valueOf("BackgroundColor");
    /**
     * Lit4 is passed as a number both to the screen's BackgroundColor and to scanButton's
     * TextColor.
     */
    static final Object Lit4 = -1;
    static final Symbol Lit5 = Symbol.valueOf("number");
    static final Symbol Lit6 = Symbol.valueOf("AlignHorizontal");
    static final Object Lit7 = 3;
    static final Symbol Lit8 = Symbol.valueOf("AlignVertical");
    static final Object Lit9 = 2;
    static final Symbol Lit10 = Symbol.valueOf("ScanView$BackPressed");
    static final Symbol Lit11 = Symbol.valueOf("BackPressed");
    static final Symbol Lit12 = Symbol.valueOf("ScanView$Initialize");
    static final Symbol Lit13 = Symbol.valueOf("Initialize");
    static final Symbol Lit14 = Symbol.valueOf("com.google.appinventor.components.runtime.Button");
    static final Symbol Lit15 = Symbol.valueOf("scanButton");
    static final Symbol Lit16 = Symbol.valueOf("Text");
    static final Symbol Lit17 = Symbol.valueOf("FontSize");
    static final Object Lit18 = 24;
    static final Symbol Lit19 = Symbol.valueOf("FontBold");
    static final Symbol Lit20 = Symbol.valueOf("boolean");
    /**
     * Lit21 is scanButton's BackgroundColor, passed as a number like the other colour.
     */
    static final Object Lit21 = 0xFF4CAF50;
    static final Symbol Lit22 = Symbol.valueOf("TextColor");
    static final Symbol Lit23 = Symbol.valueOf("Width");
    static final Object Lit24 = -2;
    static final Symbol Lit25 = Symbol.valueOf("scanButton$Click");
    static final Symbol Lit26 = Symbol.valueOf("Click");
    static final Symbol Lit27 = Symbol.valueOf("com.google.appinventor.components.runtime.BarcodeScanner");
    static final Symbol Lit28 = Symbol.valueOf("Barcode_Scanner1");
    static final Symbol Lit29 = Symbol.valueOf("com.google.appinventor.components.runtime.Web");
    static final Symbol Lit30 = Symbol.valueOf("Web1");
    static final Symbol Lit31 = Symbol.valueOf("Timeout");
    static final Object Lit32 = 10000;
    static final Symbol Lit33 = Symbol.valueOf("com.google.appinventor.components.runtime.Notifier");
    static final Symbol Lit34 = Symbol.valueOf("Notifier1");
    static final Symbol Lit35 = Symbol.valueOf("NotifierLength");
    static final Object Lit36 = 1;
    static final Symbol Lit37 = Symbol.valueOf("DoScan");
    static final Symbol Lit38 = Symbol.valueOf("Barcode_Scanner1$AfterScan");
    static final Symbol Lit39 = Symbol.valueOf("AfterScan");
    static final Symbol Lit40 = Symbol.valueOf("Url");
    static final Symbol Lit41 = Symbol.valueOf("Get");
    static final Symbol Lit42 = Symbol.valueOf("Web1$GotText");
    static final Symbol Lit43 = Symbol.valueOf("GotText");
    /**
     * Lit44 is the HTTP status that GotText treats as success; any other code gives the alert.
     */
    static final Object Lit44 = 200;
    /**
     * Lit45, Lit46 and Lit48 list the argument types that the runtime checks and coerces, one
     * symbol per argument: for the "=" primitive, for opening another screen, and for ShowAlert.
     */
    static final LList Lit45 = LList.list2(Lit5, Lit5);
    static final LList Lit46 = LList.list2(Lit2, Symbol.valueOf("any"));
    static final Symbol Lit47 = Symbol.valueOf("ShowAlert");
    static final LList Lit48 = LList.list1(Lit2);

    /**
     * Each ModuleMethod pairs this screen's frame with a selector. When Kawa applies it, the frame
     * picks the code to run by that selector, so selectors must stay unique within the frame.
     */
    final ModuleMethod lambda$Fn2, lambda$Fn3, lambda$Fn4, lambda$Fn5, lambda$Fn6, lambda$Fn7, lambda$Fn8;
    final ModuleMethod lambda$Fn9, lambda$Fn10, lambda$Fn11, lambda$Fn12, lambda$Fn13, lambda$Fn14;
    final ModuleMethod lambda$Fn15, lambda$Fn16, lambda$Fn17, lambda$Fn18, lambda$Fn19, lambda$Fn20;
    final ModuleMethod lambda$Fn21, lambda$Fn22, lambda$Fn23, lambda$Fn24;
    final ModuleMethod ScanView$BackPressed, ScanView$Initialize, scanButton$Click;
    final ModuleMethod Barcode_Scanner1$AfterScan, Web1$GotText;

    public ScanView() {
        ScanView$frame frame = new ScanView$frame();
        frame.$main = this;
        // Selectors run from 17 upward in creation order, but lambda$Fn5 and lambda$Fn4 take 20
        // and 21, so a selector does not follow the field's number.
        lambda$Fn2 = new ModuleMethod(frame, 17, null, 0);
        lambda$Fn3 = new ModuleMethod(frame, 19, null, 0);
        lambda$Fn5 = new ModuleMethod(frame, 20, null, 0);
        lambda$Fn4 = new ModuleMethod(frame, 21, null, 0);
        lambda$Fn6 = new ModuleMethod(frame, 22, null, 0);
        lambda$Fn7 = new ModuleMethod(frame, 23, null, 0);
        lambda$Fn8 = new ModuleMethod(frame, 24, null, 0);
        // Handlers get their symbol as a name, while the thunks are passed null; the 0 means they
        // take no arguments.
        ScanView$BackPressed = new ModuleMethod(frame, 25, Lit10, 0);
        ScanView$Initialize = new ModuleMethod(frame, 26, Lit12, 0);
        lambda$Fn9 = new ModuleMethod(frame, 27, null, 0);
        lambda$Fn10 = new ModuleMethod(frame, 28, null, 0);
        lambda$Fn11 = new ModuleMethod(frame, 29, null, 0);
        lambda$Fn12 = new ModuleMethod(frame, 30, null, 0);
        lambda$Fn13 = new ModuleMethod(frame, 31, null, 0);
        lambda$Fn14 = new ModuleMethod(frame, 32, null, 0);
        scanButton$Click = new ModuleMethod(frame, 33, Lit25, 0);
        lambda$Fn15 = new ModuleMethod(frame, 34, null, 0);
        lambda$Fn16 = new ModuleMethod(frame, 35, null, 0);
        lambda$Fn17 = new ModuleMethod(frame, 36, null, 0);
        lambda$Fn18 = new ModuleMethod(frame, 37, null, 0);
        lambda$Fn19 = new ModuleMethod(frame, 38, null, 0);
        lambda$Fn20 = new ModuleMethod(frame, 39, null, 0);
        lambda$Fn21 = new ModuleMethod(frame, 40, null, 0);
        lambda$Fn22 = new ModuleMethod(frame, 41, null, 0);
        lambda$Fn23 = new ModuleMethod(frame, 42, null, 0);
        lambda$Fn24 = new ModuleMethod(frame, 43, null, 0);
        // The last argument packs the argument counts as max shifted left 12 bits plus min. 4097
        // is 1 << 12 | 1, exactly one argument (the scan result), and 16388 is 4 << 12 | 4,
        // exactly the four values that GotText receives.
        Barcode_Scanner1$AfterScan = new ModuleMethod(frame, 44, Lit38, 4097);
        Web1$GotText = new ModuleMethod(frame, 45, Lit42, 16388);
    }

    /**
     * Registers the screen's properties, components, handlers and events, each init thunk or its
     * twin for the REPL, then lets Form create them.
     */
    @Override
    public void $define() {
        // True when the runtime flags a REPL session; every property then gets its second,
        // even-numbered thunk instead of the first. The pairs shown set identical values.
        boolean repl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE;
        // The title has a single thunk, queued first and whatever the mode.
        addToFormDoAfterCreation(lambda$Fn2);
        addToFormDoAfterCreation(repl ? lambda$Fn4 : lambda$Fn3);
        addToFormDoAfterCreation(repl ? lambda$Fn6 : lambda$Fn5);
        addToFormDoAfterCreation(repl ? lambda$Fn8 : lambda$Fn7);
        // Each handler is stored under its ScanView$Event symbol, then the (component, event) pair
        // is registered so the runtime can find the handler when the event fires. ScanViewTest
        // dispatches BackPressed this way.
        addToFormEnvironment(Lit10, ScanView$BackPressed);
        addToEvents(Lit0, Lit11);
        addToFormEnvironment(Lit12, ScanView$Initialize);
        addToEvents(Lit0, Lit13);
        // The component's own thunk sets its Text; the five thunks queued after it set FontSize,
        // FontBold, BackgroundColor, TextColor and Width.
        addToComponents(Lit0, Lit14, Lit15, repl ? lambda$Fn10 : lambda$Fn9);
        addToFormDoAfterCreation(repl ? lambda$Fn12 : lambda$Fn11);
        addToFormDoAfterCreation(repl ? lambda$Fn14 : lambda$Fn13);
        addToFormDoAfterCreation(repl ? lambda$Fn16 : lambda$Fn15);
        addToFormDoAfterCreation(repl ? lambda$Fn18 : lambda$Fn17);
        addToFormDoAfterCreation(repl ? lambda$Fn20 : lambda$Fn19);
        addToFormEnvironment(Lit25, scanButton$Click);
        addToEvents(Lit15, Lit26);
        // Boolean.FALSE in place of a thunk means Barcode_Scanner1 keeps all its default
        // properties.
        addToComponents(Lit0, Lit27, Lit28, Boolean.FALSE);
        addToComponents(Lit0, Lit29, Lit30, repl ? lambda$Fn22 : lambda$Fn21);
        addToComponents(Lit0, Lit33, Lit34, repl ? lambda$Fn24 : lambda$Fn23);
        addToFormEnvironment(Lit38, Barcode_Scanner1$AfterScan);
        addToEvents(Lit28, Lit39);
        addToFormEnvironment(Lit42, Web1$GotText);
        addToEvents(Lit30, Lit43);
        // Must stay last: everything above only records what to create, and nothing exists on
        // screen until Form's own $define runs it.
        super.$define();
    }

    /**
     * Each thunk sets one property through the runtime, giving the component symbol, property
     * symbol, value and the type it is coerced to. For example, lambda11 sets scanButton's
     * FontSize to 24 as a number.
     */
    static Object lambda2() { return runtime.setAndCoerceProperty$Ex(Lit0, Lit1, "ScanView", Lit2); }
    static Object lambda3() { return runtime.setAndCoerceProperty$Ex(Lit0, Lit3, Lit4, Lit5); }
    static Object lambda4() { return runtime.setAndCoerceProperty$Ex(Lit0, Lit3, Lit4, Lit5); }
    static Object lambda5() { return runtime.setAndCoerceProperty$Ex(Lit0, Lit6, Lit7, Lit5); }
    static Object lambda6() { return runtime.setAndCoerceProperty$Ex(Lit0, Lit6, Lit7, Lit5); }
    static Object lambda7() { return runtime.setAndCoerceProperty$Ex(Lit0, Lit8, Lit9, Lit5); }
    static Object lambda8() { return runtime.setAndCoerceProperty$Ex(Lit0, Lit8, Lit9, Lit5); }
    static Object lambda9() { return runtime.setAndCoerceProperty$Ex(Lit15, Lit16, "Scan", Lit2); }
    static Object lambda10() { return runtime.setAndCoerceProperty$Ex(Lit15, Lit16, "Scan", Lit2); }
    static Object lambda11() { return runtime.setAndCoerceProperty$Ex(Lit15, Lit17, Lit18, Lit5); }
    static Object lambda12() { return runtime.setAndCoerceProperty$Ex(Lit15, Lit17, Lit18, Lit5); }
    static Object lambda13() { return runtime.setAndCoerceProperty$Ex(Lit15, Lit19, Boolean.TRUE, Lit20); }
    static Object lambda14() { return runtime.setAndCoerceProperty$Ex(Lit15, Lit19, Boolean.TRUE, Lit20); }
    static Object lambda15() { return runtime.setAndCoerceProperty$Ex(Lit15, Lit3, Lit21, Lit5); }
    static Object lambda16() { return runtime.setAndCoerceProperty$Ex(Lit15, Lit3, Lit21, Lit5); }
    static Object lambda17() { return runtime.setAndCoerceProperty$Ex(Lit15, Lit22, Lit4, Lit5); }
    static Object lambda18() { return runtime.setAndCoerceProperty$Ex(Lit15, Lit22, Lit4, Lit5); }
    static Object lambda19() { return runtime.setAndCoerceProperty$Ex(Lit15, Lit23, Lit24, Lit5); }
    static Object lambda20() { return runtime.setAndCoerceProperty$Ex(Lit15, Lit23, Lit24, Lit5); }
    static Object lambda21() { return runtime.setAndCoerceProperty$Ex(Lit30, Lit31, Lit32, Lit5); }
    static Object lambda22() { return runtime.setAndCoerceProperty$Ex(Lit30, Lit31, Lit32, Lit5); }
    static Object lambda23() { return runtime.setAndCoerceProperty$Ex(Lit34, Lit35, Lit36, Lit5); }
    static Object lambda24() { return runtime.setAndCoerceProperty$Ex(Lit34, Lit35, Lit36, Lit5); }

    /**
     * Calls the runtime's close application primitive with no arguments; ScanViewTest expects the
     * activity to be finishing afterwards.
     */
    public Object ScanView$BackPressed() {
        return runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty, "close application");
    }

    /**
     * Starts a scan as soon as the screen opens, so ScanViewTest finds the scanner's intent
     * without any click.
     */
    public Object ScanView$Initialize() {
        return runtime.callComponentMethod(Lit28, Lit37, LList.Empty, LList.Empty);
    }

    /**
     * Makes the same DoScan call as Initialize, letting the user scan again; its result also
     * arrives in Barcode_Scanner1$AfterScan.
     */
    public Object scanButton$Click() {
        return runtime.callComponentMethod(Lit28, Lit37, LList.Empty, LList.Empty);
    }

    /**
     * $result is the scanned text, inserted with no escaping between the API prefix and ".json". A
     * barcode of 999 gives a URL ending in "/product/999.json".
     */
    public Object Barcode_Scanner1$AfterScan(Object $result) {
        Object[] objectSource = new Object[3];
        objectSource[0] = "http://world.openfoodfacts.org/api/v0/product/";
        objectSource[1] = $result;
        objectSource[2] = ".json";
        // Url must be set before Get, since Get requests whatever Url holds at that moment.
        runtime.setAndCoerceProperty$Ex(Lit30, Lit40, strings.stringAppend(objectSource), Lit2);
        // Returns as soon as the request is started; the reply comes back later through
        // Web1$GotText.
        return runtime.callComponentMethod(Lit30, Lit41, LList.Empty, LList.Empty);
    }

    public Object Web1$GotText(Object $url, Object $responseCode, Object $responseType, Object $responseContent) {
        // Compares the response code with 200 through the typed "=" primitive, which coerces both
        // values to numbers.
        if (runtime.callYailPrimitive(Scheme.numEqu, LList.list2($responseCode, Lit44), Lit45, "=") != Boolean.FALSE) {
            // On 200 the raw response body, not a decoded value, becomes resultView's start value,
            // and resultView decodes it itself.
            return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue,
                    LList.list2("resultView", $responseContent), Lit46, "open another screen with start value");
        }
        // Every other code, for example the one an unknown barcode gets in ScanViewTest, shows the
        // alert and opens nothing.
        return runtime.callComponentMethod(Lit34, Lit47, LList.list1("Product not found"), Lit48);
    }
}
