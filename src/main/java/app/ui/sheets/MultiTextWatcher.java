/*
 * Serves several text fields with one TextWatcher, where type picks how target and source are cast
 * and what each edit does. Type 0 acts only after a change: it finds pattern matches in a
 * transaction's text, turns them into label items, stores them on the transaction and
 * re-highlights the field when they differ. All other types act during a change: they set or clear
 * an error on a TextInputLayout. For 3, 4 and the default case they also copy the trimmed text
 * into the name of an asset, a currency account or a label.
 */
package app.ui.sheets;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;

import app.pelledor.ui.MyEditText;
import app.pelledor.ui.bottomsheets.TransactionBottomSheet;
import app.pelledor.ui.fragments.AssetFragment;
import app.pelledor.ui.fragments.CurrencyFragment;
import app.pelledor.ui.fragments.LabelFragment;

import kotlin.collections.CollectionsKt;
import app.model.Account2;
import app.model.Asset;
import app.model.Label;
import app.model.LabelItem;
import app.model.Transaction;
import app.bindings.ConstraintBudgetBinding;
import app.bindings.CoordinatorDetailBinding;
import app.bindings.CurrencyInputHolder;
import app.bindings.FrameTextBinding;
import app.bindings.RadioSettingsBinding;
import app.bindings.TransactionInputHolder;
import kotlin.jvm.functions.Function1;
import app.dialog2.EditableConfirmationDialog;
import app.dialog2.RenameReportDialog;
import app.util3.AppHelpers;
import app.util3.ColorPalette;
import app.util3.ColorPaletteAlt;
import kotlin.text.Regex;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pro.pelledor.R;
import ad.n_2;
import dc.Intrinsics;

public final class MultiTextWatcher implements TextWatcher {

    // Selects which input this watcher serves; see the cases below.
    public final int type;

    /**
     * For type 0 this is the transaction sheet; for the other types it is the binding that holds
     * the field showing the error.
     */
    public final Object target;

    /**
     * For type 0 this is the input holder whose field is rewritten; for the others it is the
     * dialog or fragment that supplies error strings and any object to rename.
     */
    public final Object source;

    /**
     * Nothing is checked here, so a type paired with the wrong objects fails with
     * ClassCastException only when its handler first runs.
     */
    public MultiTextWatcher(int type, Object target, Object source) {
        this.type = type;
        this.target = target;
        this.source = source;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Only type 0 has a case, so afterTextChanged does nothing for every other type.
        switch (type) {
            case 0:
                if (editable != null) {
                    String text = editable.toString();
                    if (text == null) {
                        return;
                    }
                    TransactionBottomSheet transactionBottomSheet = (TransactionBottomSheet) target;
                    // Matches of this pattern decide which substrings become labels; the
                    // suggestions only supply an existing item when a name matches exactly.
                    Pattern pattern = (Pattern) transactionBottomSheet.amountPattern.getValue();
                    Intrinsics.j(pattern, "pattern");
                    List<LabelItem> list = transactionBottomSheet.labelSuggestions;
                    Integer[] icons = AppHelpers.icons;
                    Intrinsics.k(list, "labels");
                    ArrayList arrayList = new ArrayList();
                    Matcher matcher = pattern.matcher(text);
                    while (matcher.find()) {
                        int start = matcher.start();
                        int end = matcher.end();
                        String substring = text.substring(start, end);
                        Intrinsics.j(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                        LabelItem labelItem = null;
                        // The first suggestion whose name equals the match is reused as it is, and
                        // its start and end are overwritten with this match's positions.
                        for (LabelItem candidate : list) {
                            if (Intrinsics.areEqual(candidate.name, substring)) {
                                labelItem = candidate;
                                break;
                            }
                        }
                        if (labelItem != null) {
                            labelItem.start = start;
                            labelItem.end = end;
                            arrayList.add(labelItem);
                        } else {
                            // An unmatched substring becomes a new item with -1 as its first
                            // argument. Its fourth argument comes from the hash: a hash of 47
                            // gives 47 % 20 + 1 = 8. Results lie in 1 to 20 except for
                            // Integer.MIN_VALUE, whose absolute value stays negative.
                            LabelItem labelItem2 = new LabelItem(-1, td.i_2.e1(substring, '@'), substring, Math.abs(substring.hashCode()) % 20 + 1, 1);
                            labelItem2.start = start;
                            labelItem2.end = end;
                            arrayList.add(labelItem2);
                        }
                    }
                    // The list is ordered by the ColorPalette key, and the ColorPaletteAlt key
                    // only breaks ties; sortedWith returns a new list and leaves arrayList
                    // untouched.
                    List<LabelItem> sortedLabels = CollectionsKt.sortedWith(arrayList, kotlin.comparisons.ComparisonsKt.compareBy(new Function1[]{ColorPalette.INSTANCE, ColorPaletteAlt.INSTANCE}));
                    Transaction transaction = transactionBottomSheet.transaction;
                    // currentSet stays null when there is no transaction or it has no labels, so
                    // the comparison below is then made against null.
                    Object currentSet = null;
                    if (transaction != null) {
                        List labels = transaction.labels;
                        if (labels != null) {
                            currentSet = n_2.f1((Iterable) labels);
                        }
                    }
                    Object newSet = n_2.f1(sortedLabels);
                    // Re-highlight the text only when the set of detected labels changed.
                    if (!Intrinsics.areEqual(currentSet, newSet)) {
                        // With no transaction, break leaves the switch, so nothing is stored and
                        // the text stays as typed.
                        Transaction transaction2 = transactionBottomSheet.transaction;
                        if (transaction2 != null) {
                            // The labels are stored before setText for a reason. If this watcher
                            // is attached to the same field, setText runs afterTextChanged again,
                            // and that pass finds equal labels and stops instead of rewriting the
                            // text forever.
                            transaction2.labels = sortedLabels;
                        } else {
                            break;
                        }
                        TransactionInputHolder transactionInputHolder = (TransactionInputHolder) source;
                        // setText replaces the content, so the cursor end is saved first and
                        // restored afterwards, letting typing continue in the same place.
                        int selectionEnd = transactionInputHolder.editText.getSelectionEnd();
                        SpannableStringBuilder spanned = AppHelpers.highlightMatches(text, transactionBottomSheet.requireContext(), (Pattern) transactionBottomSheet.amountPattern.getValue(), sortedLabels, false);
                        MyEditText myEditText = transactionInputHolder.editText;
                        myEditText.setText(spanned);
                        myEditText.setSelection(selectionEnd);
                    }
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String trim;
        int kind = type;
        String str = "";
        Object owner = source;
        Object binding = target;
        // Every type except 0 shows an error when the text is null or isBlank holds for it, and
        // clears it otherwise.
        switch (kind) {
            case 0:
                return;
            case 1:
                TextInputLayout textInputLayout = (TextInputLayout) ((FrameTextBinding) binding).secondView;
                textInputLayout.setError((charSequence == null || td.i_2.O0(charSequence)) ? ((EditableConfirmationDialog) owner).context.getString(R.string.enter_some_text) : null);
                return;
            case 2:
                textInputLayout = (TextInputLayout) ((ConstraintBudgetBinding) binding).iconView;
                textInputLayout.setError((charSequence == null || td.i_2.O0(charSequence)) ? ((RenameReportDialog) owner).context.getString(R.string.error_enter_name) : null);
                return;
            // The trimmed text is written to originalAsset even while the error shows, and a null
            // charSequence writes an empty name. With no asset, only the error changes.
            case 3:
                ((TextInputLayout) ((CoordinatorDetailBinding) binding).sliderView).setError((charSequence == null || kotlin.text.StringsKt.isBlank(charSequence)) ? ((AssetFragment) owner).getString(R.string.error_enter_name) : null);
                Asset asset = ((AssetFragment) owner).originalAsset;
                if (asset != null) {
                    if (charSequence != null) {
                        String text = charSequence.toString();
                        if (text != null && (trim = kotlin.text.StringsKt.trim((CharSequence) text).toString()) != null) {
                            str = trim;
                        }
                    }
                    asset.name = str;
                    return;
                }
                return;
            case 4:
                ((CurrencyInputHolder) binding).tilName.setError((charSequence == null || kotlin.text.StringsKt.isBlank(charSequence)) ? ((CurrencyFragment) owner).getString(R.string.error_enter_name) : null);
                Account2 account2 = ((CurrencyFragment) owner).currency;
                // This returns unless currency is non-null and has type 1, so other accounts get
                // the error update but keep their name.
                if ((account2 != null && account2.type == 1 ? 1 : 0) == 0 || account2 == null) {
                    return;
                }
                if (charSequence != null) {
                    String text = charSequence.toString();
                    if (text != null && (trim = kotlin.text.StringsKt.trim((CharSequence) text).toString()) != null) {
                        str = trim;
                    }
                }
                account2.name = str;
                return;
            // Non-empty text must match namePattern as a whole (matches, not find); otherwise
            // error_label_format is shown instead of error_enter_name.
            default:
                TextInputLayout textInputLayout2 = (TextInputLayout) ((RadioSettingsBinding) binding).sixthView;
                if (charSequence == null || td.i_2.O0(charSequence)) {
                    String error = ((LabelFragment) owner).s(R.string.error_enter_name);
                    textInputLayout2.setError(error);
                } else {
                    Pattern pattern = ((LabelFragment) owner).namePattern;
                    // A null namePattern ends in throw null, which raises a NullPointerException.
                    if (pattern == null) {
                        Intrinsics.i0("pattern");
                        throw null;
                    }
                    if (!pattern.matcher(charSequence).matches()) {
                        String error = ((LabelFragment) owner).s(R.string.error_label_format);
                        textInputLayout2.setError(error);
                    } else {
                        textInputLayout2.setError(null);
                    }
                }
                // The label is renamed on every change, whatever error is shown. Its name becomes
                // the empty string when the text is null or when O0 holds for the trimmed text.
                Label label = ((LabelFragment) owner).currentTag;
                if (label != null) {
                    if (charSequence != null) {
                        String text = charSequence.toString();
                        if (text != null && (trim = kotlin.text.StringsKt.trim((CharSequence) text).toString()) != null) {
                            boolean useAtSign = ((LabelFragment) owner).getTagViewModel().isPerson;
                            Integer[] icons = AppHelpers.icons;
                            StringBuilder sb = new StringBuilder();
                            // Prefix the name and join its space-separated words with underscores.
                            if (!td.i_2.O0(trim)) {
                                sb.append(useAtSign ? "@" : "#");
                                // The prefix is @ when isPerson is true and # otherwise. Splitting
                                // is only on runs of the space character, and a limit of 0 means
                                // no limit. Trimming first leaves no empty parts, so "my  new tag"
                                // with isPerson false builds #my_new_tag_.
                                Iterator it = new Regex("\\x20+").split(trim, 0).iterator();
                                while (it.hasNext()) {
                                    sb.append((String) it.next());
                                    sb.append('_');
                                }
                                // Each part is followed by an underscore, so the last one is
                                // dropped: #my_new_tag_ becomes #my_new_tag.
                                sb.deleteCharAt(sb.length() - 1);
                                Intrinsics.j(sb, "this.deleteCharAt(index)");
                                String built = sb.toString();
                                Intrinsics.j(built, "builder.toString()");
                                str = built;
                            }
                        }
                    }
                    label.name = str;
                    return;
                }
                return;
        }
    }
}
