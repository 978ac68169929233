/*
 * Builds the result screen's cards from the start value that ScanView passes, the raw product
 * JSON. Initialize decodes it with Web1's JsonTextDecode, then looks up "product" and, inside it,
 * "packaging_tags". When the tags are an empty list, it falls back to the "packaging" text split
 * at commas. Either list is walked by yailForEach with a loop procedure that carries three ids,
 * and p$createCard builds each card through DynamicComponents1 inside VerticalArrangement1. The
 * constructor wires selectors 9 to 12 to resultView$frame, which dispatches them.
 */
package io.zaldatec.damien_soulard.Recycle;

import com.google.appinventor.components.runtime.Form;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.Symbol;

/**
 * The result screen: decodes the product that ScanView found and shows a card for each of its
 * packaging materials.
 */
public class resultView extends Form {
    static final Symbol Lit0 = Symbol.valueOf("resultView");
    static final Symbol Lit1 = Symbol.valueOf("Title");
    static final Symbol Lit2 = Symbol.valueOf("text");
    static final Symbol Lit3 = Symbol.valueOf("resultView$Initialize");
    static final Symbol Lit4 = Symbol.valueOf("Initialize");
    static final Symbol Lit5 = Symbol.valueOf("com.google.appinventor.components.runtime.VerticalArrangement");
    static final Symbol Lit6 = Symbol.valueOf("VerticalArrangement1");
    static final Symbol Lit7 = Symbol.valueOf("com.google.appinventor.components.runtime.Web");
    static final Symbol Lit8 = Symbol.valueOf("Web1");
    static final Symbol Lit9 = Symbol.valueOf("com.google.appinventor.components.runtime.DynamicComponents");
    static final Symbol Lit10 = Symbol.valueOf("DynamicComponents1");
    static final Symbol Lit11 = Symbol.valueOf("JsonTextDecode");
    /**
     * Lit13 gives the three argument types of "lookup in pairs": the key, the list of pairs, and
     * the value to return when the key is missing.
     */
    static final LList Lit12 = LList.list1(Lit2);
    static final LList Lit13 = LList.list3(Symbol.valueOf("any"), Symbol.valueOf("list"), Symbol.valueOf("any"));
    static final LList Lit14 = LList.list1(Symbol.valueOf("list"));
    /**
     * Lit15, Lit16 and Lit17 are the first card, label and image ids. With ids advancing by one
     * per item, the three ranges stay apart for at most 1000 items; the 1001st card would take id
     * 1001, the first label's id.
     */
    static final Object Lit15 = 1;
    static final Object Lit16 = 1001;
    static final Object Lit17 = 2001;
    static final LList Lit18 = LList.list2(Lit2, Lit2);
    static final Symbol Lit19 = Symbol.valueOf("Create");
    static final Symbol Lit20 = Symbol.valueOf("GetComponent");
    static final Symbol Lit21 = Symbol.valueOf("SetProperty");
    /**
     * Lit22 types the arguments of DynamicComponents' Create and SetProperty: the target
     * component, a text and any value.
     */
    static final LList Lit22 = LList.list3(Symbol.valueOf("component"), Lit2, Symbol.valueOf("any"));
    static final LList Lit23 = LList.list1(Symbol.valueOf("any"));
    static final Object Lit166 = 2;
    static final Symbol Lit201 = Symbol.valueOf("material");
    static final LList Lit230 = LList.list1(Lit2);
    static final LList Lit231 = LList.list1(Symbol.valueOf("boolean"));
    static final LList Lit232 = LList.list1(Lit2);
    static final LList Lit233 = LList.list2(Symbol.valueOf("number"), Symbol.valueOf("number"));
    static final Symbol Lit234 = Symbol.valueOf("p$createCard");
    static final Symbol Lit235 = Symbol.valueOf("cardViewId");
    static final Symbol Lit236 = Symbol.valueOf("labelId");
    static final Symbol Lit237 = Symbol.valueOf("imageId");
    static final Object Lit238 = 1;
    static final LList Lit239 = Lit233;
    static final LList Lit240 = Lit233;
    static final LList Lit241 = Lit233;
    static final Symbol Lit242 = Symbol.valueOf("proc");
    static final LList Lit243 = Lit230;
    static final LList Lit244 = Lit231;
    static final LList Lit245 = Lit232;
    static final LList Lit246 = Lit233;
    static final LList Lit247 = Lit233;
    static final LList Lit248 = Lit233;
    static final LList Lit249 = Lit233;

    final ModuleMethod lambda$Fn2, lambda$Fn3, resultView$Initialize, p$createCard;

    public resultView() {
        resultView$frame frame = new resultView$frame();
        frame.$main = this;
        lambda$Fn2 = new ModuleMethod(frame, 9, null, 0);
        lambda$Fn3 = new ModuleMethod(frame, 10, null, 0);
        resultView$Initialize = new ModuleMethod(frame, 11, Lit3, 0);
        // 16388 packs four as both the minimum and the maximum argument count, which matches the
        // frame's match4 check for selector 12.
        p$createCard = new ModuleMethod(frame, 12, Lit234, 16388);
    }

    /** Registers the screen's property, handler, components and global procedure, then lets Form create them. */
    @Override
    public void $define() {
        // Only one property, the title, is set; the REPL flag picks between two thunks that set
        // the same value.
        addToFormDoAfterCreation(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE ? lambda$Fn3 : lambda$Fn2);
        addToFormEnvironment(Lit3, resultView$Initialize);
        addToEvents(Lit0, Lit4);
        addToComponents(Lit0, Lit5, Lit6, Boolean.FALSE);
        addToComponents(Lit0, Lit7, Lit8, Boolean.FALSE);
        addToComponents(Lit0, Lit9, Lit10, Boolean.FALSE);
        // p$createCard is a global procedure rather than an event handler, so it is stored with
        // addToGlobalVarEnvironment and never paired with addToEvents.
        addToGlobalVarEnvironment(Lit234, p$createCard);
        super.$define();
    }

    static Object lambda2() { return runtime.setAndCoerceProperty$Ex(Lit0, Lit1, "resultView", Lit2); }
    static Object lambda3() { return runtime.setAndCoerceProperty$Ex(Lit0, Lit1, "resultView", Lit2); }

    /**
     * Runs the loop of resultView$frame2 over the product's packaging tags, or when there are none,
     * the loop of resultView$frame4 over its packaging text split at ",". Both count ids from 1, 1001
     * and 2001.
     */
    public Object resultView$Initialize() {
        // Reads from the inside out: get start value, JsonTextDecode into a list of pairs, then
        // "product" with the empty list as default. A missing product therefore leaves the tags
        // empty and sends control to the packaging text.
        Object product = runtime.callYailPrimitive(runtime.yail$Mnalist$Mnlookup, LList.list3("product",
                runtime.callComponentMethod(Lit8, Lit11, LList.list1(runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue,
                        LList.Empty, LList.Empty, "get start value")), Lit12), LList.Empty), Lit13, "lookup in pairs");
        Object tags = runtime.callYailPrimitive(runtime.yail$Mnalist$Mnlookup, LList.list3("packaging_tags", product, LList.Empty), Lit13, "lookup in pairs");
        // The check needs a list. ResultViewTest shows that tags given as a string raise "Bad
        // arguments to is list empty?", which appears as an alert, and no card is made.
        if (runtime.callYailPrimitive(runtime.yail$Mnlist$Mnempty$Qu, LList.list1(tags), Lit14, "is list empty?") != Boolean.FALSE) {
            // Each loop gets a fresh frame holding the three ids, so every run of Initialize
            // starts again from 1, 1001 and 2001.
            resultView$frame4 frame4 = new resultView$frame4();
            frame4.$cardViewId = Lit15;
            frame4.$labelId = Lit16;
            frame4.$imageId = Lit17;
            // A missing "packaging" key gives "" to split. For "Plastic bottle,,PE,Cap",
            // ResultViewTest expects cards only for "Plastic bottle" (ids 1, 1001, 2001) and "Cap"
            // (ids 4, 1004, 2004), so the ids move on for pieces that get no card.
            return runtime.yailForEach(frame4.proc$Fn43, runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2(
                    runtime.callYailPrimitive(runtime.yail$Mnalist$Mnlookup, LList.list3("packaging", product, ""), Lit13, "lookup in pairs"),
                    ","), Lit18, "split"));
        }
        resultView$frame2 frame2 = new resultView$frame2();
        frame2.$cardViewId = Lit15;
        frame2.$labelId = Lit16;
        frame2.$imageId = Lit17;
        // Tags are used as they come, one card per tag in list order.
        return runtime.yailForEach(frame2.proc$Fn38, tags);
    }

    /** Makes a card in VerticalArrangement1 that holds a label with the material and the recycling image. */
    public Object p$createCard(Object $cardViewId, Object $labelId, Object $imageId, Object $material) {
        // The card is created in VerticalArrangement1 under id $cardViewId. The steps below fetch
        // components back by id, so each one must be created before it is looked up, and ids must
        // not repeat.
        runtime.callComponentMethod(Lit10, Lit19, LList.list3(runtime.lookupInCurrentFormEnvironment(Lit6), "CardView", $cardViewId), Lit22);
        // The label goes inside the card, and its text is set only after it exists.
        runtime.callComponentMethod(Lit10, Lit19, LList.list3(runtime.callComponentMethod(Lit10, Lit20, LList.list1($cardViewId), Lit23), "Label", $labelId), Lit22);
        runtime.callComponentMethod(Lit10, Lit21, LList.list3(runtime.callComponentMethod(Lit10, Lit20, LList.list1($labelId), Lit23), "Text", $material), Lit22);
        // The image is added after the label, so in the card the label is child 0 and the image
        // child 1, as ResultViewTest expects.
        runtime.callComponentMethod(Lit10, Lit19, LList.list3(runtime.callComponentMethod(Lit10, Lit20, LList.list1($cardViewId), Lit23), "Image", $imageId), Lit22);
        // Every card shows the same picture, whatever the material.
        return runtime.callComponentMethod(Lit10, Lit21, LList.list3(runtime.callComponentMethod(Lit10, Lit20, LList.list1($imageId), Lit23), "Picture", "recycle.png"), Lit22);
    }
}
