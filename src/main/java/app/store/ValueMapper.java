/*
 * A single C5.l_2 implementation whose invoke acts as one of several unrelated one-argument
 * mappings, chosen by the kind fixed at construction. The mappings cover byte-to-hex formatting,
 * CSV row and cell escaping, block-to-text conversion for drafts and previews, field getters for
 * match selections, and small number formatting. Callers must pass the type each kind expects; a
 * mismatched argument fails with ClassCastException at that cast. Kind 3 builds a ValueMapper(4)
 * on each call, so kinds 3 and 4 together produce one CSV line.
 */
package app.store;

import com.nortaza.caizhantong.ui.activity.shop.PostImagePreviewActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostPublishConfirmActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity;

import app.alvalia.MatchSelectionGroup;
import app.alvalia.MatchSelectionSummary;
import app.alvalia.SelectedOption;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ValueMapper implements C5.l_2 {
    /**
     * Selects the branch of invoke; any value outside 0 to 28 uses the default byte-to-hex branch.
     */
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            // Formats a Byte as two lowercase hex digits. Formatter treats a negative byte as
            // unsigned, so (byte) -1 gives "ff" and 10 gives "0a". Cases 1, 2, 6, 10, 19 and 28 do
            // the same.
            case 0: {
                Object[] args = new Object[1];
                args[0] = (Byte) obj;
                return String.format("%02x", Arrays.copyOf(args, 1));
            }
            case 1: {
                Object[] args = new Object[1];
                args[0] = (Byte) obj;
                return String.format("%02x", Arrays.copyOf(args, 1));
            }
            case 2: {
                Object[] args = new Object[1];
                args[0] = (Byte) obj;
                int defaultValue = PostImagePreviewActivity.DEFAULT_VALUE;
                return String.format("%02x", Arrays.copyOf(args, 1));
            }
            // Joins one row of cell strings with commas, each cell escaped by kind 4. The limit of
            // -1 means no truncation, so the "..." marker is never added.
            case 3: {
                List list = (List) obj;
                LinkedHashMap toolLabels = StoreGrowthToolsActivity.TOOL_LABELS;
                Intrinsics.checkNotNullParameter(list, "row");
                return CollectionsKt.joinToString(list, ",", "", "", -1, "...", (Function1) new ValueMapper(4));
            }
            // Escapes one CSV cell: each double quote is doubled and the value is placed between
            // quote characters via ViewHelper.join3Builder. For example, =1+1 becomes "'=1+1" and
            // a"b becomes "a""b". For an empty string the first-character test sees null and no
            // prefix is added.
            case 4: {
                String str = (String) obj;
                LinkedHashMap toolLabels = StoreGrowthToolsActivity.TOOL_LABELS;
                Intrinsics.checkNotNullParameter(str, "value");
                // Values starting with a formula character are prefixed with a quote, then CSV-quoted
                return ViewHelper.join3Builder("\"", StringsKt.replace(CollectionsKt.listOf(new Character[]{'=', '+', '-', '@', '\t', '\r'}).contains(str.length() != 0 ? str.charAt(0) : null) ? "'".concat(str) : str, "\"", "\"\"", false), "\"");
            }
            case 5: {
                OwnerPost ownerPost = (OwnerPost) obj;
                List featureLabels = StoreOwnerToolActivity.featureLabels;
                Intrinsics.checkNotNullParameter(ownerPost, "it");
                return ownerPost.toString();
            }
            case 6: {
                Object[] args = new Object[1];
                args[0] = (Byte) obj;
                List featureLabels = StoreOwnerToolActivity.featureLabels;
                return String.format("%02x", Arrays.copyOf(args, 1));
            }
            // A text block yields its text and every other block yields U+FFFC, the object
            // replacement character, so each non-text block takes exactly one character in the
            // result. Case 8 is identical.
            case 7: {
                DraftBlock draftBlock = (DraftBlock) obj;
                int editorCode = StorePostEditorActivity.$stable;
                Intrinsics.checkNotNullParameter(draftBlock, "it");
                return Intrinsics.areEqual(draftBlock.type, "text") ? draftBlock.text : "\ufffc";
            }
            case 8: {
                DraftBlock draftBlock2 = (DraftBlock) obj;
                int editorCode = StorePostEditorActivity.$stable;
                Intrinsics.checkNotNullParameter(draftBlock2, "it");
                return Intrinsics.areEqual(draftBlock2.type, "text") ? draftBlock2.text : "\ufffc";
            }
            // A link block becomes its title, a space, then its url; every other type returns its
            // text field.
            case 9: {
                PreviewBlock previewBlock = (PreviewBlock) obj;
                int defaultState = StorePostPublishConfirmActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(previewBlock, "it");
                return Intrinsics.areEqual(previewBlock.type, "link") ? previewBlock.title + " " + previewBlock.url : previewBlock.text;
            }
            case 10: {
                Object[] args = new Object[1];
                args[0] = (Byte) obj;
                return String.format("%02x", Arrays.copyOf(args, 1));
            }
            case 11: {
                MatchSelectionGroup matchSelectionGroup = (MatchSelectionGroup) obj;
                L5.h scorePattern = AlvaLiaHomeActivity.scorePattern;
                Intrinsics.checkNotNullParameter(matchSelectionGroup, "it");
                List selectedOptions = matchSelectionGroup.selectedOptions;
                return new K5.i(3, selectedOptions);
            }
            // Cases 12 to 17 each return one field unchanged: matchTime, matchNo, homeTeam,
            // matchNo, matchId and optionName in turn.
            case 12: {
                MatchSelectionGroup matchSelectionGroup2 = (MatchSelectionGroup) obj;
                Intrinsics.checkNotNullParameter(matchSelectionGroup2, "it");
                return matchSelectionGroup2.matchTime;
            }
            case 13: {
                MatchSelectionSummary matchSelectionSummary = (MatchSelectionSummary) obj;
                Intrinsics.checkNotNullParameter(matchSelectionSummary, "it");
                return matchSelectionSummary.matchNo;
            }
            case 14: {
                MatchSelectionSummary matchSelectionSummary2 = (MatchSelectionSummary) obj;
                Intrinsics.checkNotNullParameter(matchSelectionSummary2, "it");
                return matchSelectionSummary2.homeTeam;
            }
            case 15: {
                MatchSelectionGroup matchSelectionGroup3 = (MatchSelectionGroup) obj;
                Intrinsics.checkNotNullParameter(matchSelectionGroup3, "it");
                return matchSelectionGroup3.matchNo;
            }
            case 16: {
                MatchSelectionGroup matchSelectionGroup4 = (MatchSelectionGroup) obj;
                Intrinsics.checkNotNullParameter(matchSelectionGroup4, "it");
                return matchSelectionGroup4.matchId;
            }
            case 17: {
                SelectedOption selectedOption = (SelectedOption) obj;
                Intrinsics.checkNotNullParameter(selectedOption, "it");
                return selectedOption.optionName;
            }
            // Produces the option name, a space, "@" and the odds; an option named Home with odds
            // 1.85 gives "Home @1.85".
            case 18: {
                SelectedOption selectedOption2 = (SelectedOption) obj;
                Object callbackToken = AlvaLiaSelectionActivity.callbackToken;
                Intrinsics.checkNotNullParameter(selectedOption2, "it");
                return selectedOption2.optionName + " @" + selectedOption2.odds;
            }
            case 19: {
                Object[] args = new Object[1];
                args[0] = (Byte) obj;
                return String.format("%02x", Arrays.copyOf(args, 1));
            }
            // Masks the byte to 0 to 255 before formatting, so the output matches the other byte
            // branches; (byte) -16 gives "f0".
            case 20: {
                Object[] args = new Object[1];
                args[0] = Integer.valueOf(((Byte) obj).byteValue() & 255);
                return String.format("%02x", Arrays.copyOf(args, 1));
            }
            // Parses the text from match.b() to an Integer, returning null instead of throwing
            // when it is not a valid int.
            case 21: {
                L5.f_2 match = (L5.f_2) obj;
                int baseIndex = NumberPickHistoryActivity.BASE_INDEX;
                Intrinsics.checkNotNullParameter(match, "it");
                return StringsKt.toIntOrNull(match.b());
            }
            // Pads an Integer to at least two digits: 7 gives "07", while 12 and 123 stay
            // unchanged. Case 23 is the same.
            case 22: {
                Object[] args = new Object[1];
                args[0] = (Integer) obj;
                int baseIndex = NumberPickHistoryActivity.BASE_INDEX;
                return String.format("%02d", Arrays.copyOf(args, 1));
            }
            case 23: {
                Object[] args = new Object[1];
                args[0] = (Integer) obj;
                int baseIndex = NumberPickHistoryActivity.BASE_INDEX;
                return String.format("%02d", Arrays.copyOf(args, 1));
            }
            // Turns a zero-based Integer into one-based text, so 0 gives "1".
            case 24: {
                return String.valueOf(((Integer) obj).intValue() + 1);
            }
            case 25: {
                return obj;
            }
            // Reports whether the argument is null, as a Boolean.
            case 26: {
                return Boolean.valueOf(obj == null);
            }
            case 27: {
                // The coroutine context's Job lookup; no screen builds this kind.
                throw new UnsupportedOperationException("coroutine Job lookup is a library internal");
            }
            case 28: {
                Object[] args = new Object[1];
                args[0] = (Byte) obj;
                return String.format("%02x", Arrays.copyOf(args, 1));
            }
            default: {
                Object[] args = new Object[1];
                args[0] = (Byte) obj;
                return String.format("%02x", Arrays.copyOf(args, 1));
            }
        }
    }
}
