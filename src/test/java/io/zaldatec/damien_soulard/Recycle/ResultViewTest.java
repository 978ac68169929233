/*
 * Launches resultView directly with a start value shaped like a product API reply and checks the
 * cards it builds. The cases are one card per tag, the packaging-text fallback with its skipped
 * pieces and ids, and the alert for tags that are not a list.
 */
package io.zaldatec.damien_soulard.Recycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.appinventor.components.runtime.DynamicComponents;
import com.google.appinventor.components.runtime.Form;

import gnu.mapping.Symbol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultViewTest {
    private static resultView show(String product) {
        // resultView reads only the "product" member; "code" and "status" just complete the
        // reply's shape.
        String startValue = "{\"code\":\"1\",\"product\":" + product + ",\"status\":1}";
        return Robolectric.buildActivity(resultView.class, new Intent().putExtra(Form.START_VALUE, startValue)).setup().get();
    }

    private static List<String> texts(resultView screen) {
        return RecycleRun.texts(screen.findViewById(android.R.id.content), new ArrayList<>());
    }

    @Test
    public void tagsGiveOneCardEachInOrderWithTheirLabelAndImage() {
        resultView screen = show("{\"packaging\":\"Glass\",\"packaging_tags\":[\"en:glass-jar\",\"en:plastic-lid\"]}");
        // Goes from the content view to the screen's root layout, then to its first child,
        // VerticalArrangement1, whose children are the cards in creation order.
        ViewGroup arrangement = (ViewGroup) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(2, arrangement.getChildCount());
        String[] tags = {"en:glass-jar", "en:plastic-lid"};
        for (int i = 0; i < tags.length; i++) {
            ViewGroup card = (ViewGroup) arrangement.getChildAt(i);
            assertEquals(tags[i], ((TextView) card.getChildAt(0)).getText().toString());
            assertNotNull(((ImageView) card.getChildAt(1)).getDrawable());
        }
    }

    @Test
    public void packagingTextGivesCardsForPiecesLongerThanTwoAndIdsAdvancePastSkippedOnes() {
        // The pieces are "Plastic bottle", "", "PE" and "Cap"; only the first and fourth are
        // longer than two characters, and only they get cards.
        resultView screen = show("{\"packaging\":\"Plastic bottle,,PE,Cap\",\"packaging_tags\":[]}");
        assertEquals(List.of("Plastic bottle", "Cap"), texts(screen));
        DynamicComponents cards = (DynamicComponents) screen.lookupInFormEnvironment(Symbol.valueOf("DynamicComponents1"));
        // Ids follow the piece's position, so the fourth piece uses 4, 1004 and 2004, while 2 and
        // 3 and their offsets stay unused.
        for (int id : new int[] {1, 1001, 2001, 4, 1004, 2004}) assertNotNull(cards.GetComponent(id));
        for (int id : new int[] {2, 3, 1002, 1003, 2002, 2003}) assertNull(cards.GetComponent(id));
    }

    @Test
    public void tagsThatAreNotAListShowTheRuntimeErrorInAnAlert() {
        resultView screen = show("{\"packaging\":\"Glass jar\",\"packaging_tags\":\"en:glass-jar\"}");
        // The runtime error surfaces as a toast that starts with the primitive's name, and the
        // screen is left without any card text.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Bad arguments to is list empty?: "));
        assertEquals(List.of(), texts(screen));
    }
}
