/*
 * Handles clicks for a TransactionBottomSheet: the index fixed at construction picks one branch of
 * onClick, which either calls a method on the sheet or edits sheet.calcHistory, a Calculator whose
 * tokens stack and openParens counter hold the expression being typed. Calculator branches look at
 * the top token, push or pop tokens according to what may follow what, keep openParens in step
 * with the OpenParen and CloseParen tokens they add or remove, and usually finish with refresh().
 * Digits go through inputChar, the equals branch evaluates and replaces the whole stack with the
 * result, and the remaining indices open dialogs or pickers on the sheet.
 */
package app.ui.sheets;

import android.content.Context;
import android.text.SpannedString;
import android.view.View;

import app.dialog2.ConfirmationDialog;
import app.pelledor.ui.bottomsheets.TransactionBottomSheet;
import calc.engine.Add;
import calc.engine.Calculator;
import calc.engine.Token;
import calc.engine.CloseParen;
import calc.engine.Divide;
import calc.engine.Multiply;
import calc.engine.Negate;
import calc.engine.NumberToken;
import calc.engine.OpenParen;
import calc.engine.Percent;
import calc.engine.Subtract;
import calc.engine.UnaryPlus;
import kotlin.text.StringsKt;

import java.math.BigDecimal;

import pro.pelledor.R;
import dc.d0_2;
import td.i_2;

public final class KeypadClickListener implements View.OnClickListener {

    /**
     * Action map: 0 toggles the calculator, 1 saves, 2 to 5 push plus, minus, star and slash, 6
     * percent, 7 parentheses, 8 sign, 9 toggle outside notesMode, 10 equals, 11 backspace, 12 to
     * 21 digits 0 to 9, 22 decimal point, 23 delete confirmation, 24 and 25 selection dialog, 26
     * and any other value the time picker.
     */
    public final int index;

    public final TransactionBottomSheet sheet;

    public KeypadClickListener(TransactionBottomSheet sheet, int i) {

        this.index = i;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {

        // Each token is the single INSTANCE of its type, so pushing a local or
        // OpenParen.INSTANCE puts the same object on the stack.
        UnaryPlus unaryPlus      = UnaryPlus.INSTANCE;
        Negate negateToken  = Negate.INSTANCE;
        OpenParen openParen = OpenParen.INSTANCE;
        Percent percentSign = Percent.INSTANCE;

        CloseParen closeParen = CloseParen.INSTANCE;
        Divide slash          = Divide.INSTANCE;
        Multiply star         = Multiply.INSTANCE;
        Subtract minus        = Subtract.INSTANCE;
        Add plus              = Add.INSTANCE;

        TransactionBottomSheet sheet;

        // Arrow cases never fall through, so exactly one branch runs per click.
        switch ( index ) {
            case 0 -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );

                sheet.toggleCalculator();
            }
            case 1 -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );
                sheet.saveTransaction( false );
            }
            case 2 -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );
                // Operators go through pushOperator instead of touching tokens directly, so what
                // happens to the top token on a second operator is decided inside Calculator, not
                // here.
                sheet.calcHistory.pushOperator( plus );
            }
            case 3 -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );
                sheet.calcHistory.pushOperator( minus );
            }
            case 4 -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );
                sheet.calcHistory.pushOperator( star );
            }
            case 5 -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );
                sheet.calcHistory.pushOperator( slash );

            }
            case 6 -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );

                // With nothing to attach a percent to, the click is ignored and refresh() is not
                // called.
                if (sheet.calcHistory.tokens.empty()) return;
                Token lastToken = (Token) sheet.calcHistory.tokens.peek();
                // A percent sign may only follow a number or a closing parenthesis
                if (lastToken instanceof NumberToken || d0_2.e(lastToken, closeParen)) {
                    // Example: [12] becomes [12, %]; when the test fails, neither the stack nor
                    // the display changes.
                    sheet.calcHistory.tokens.push( percentSign );
                    sheet.calcHistory.refresh();
                }
            }

            case 7 -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );
                // Opens or closes a parenthesis depending on the last token
                if (sheet.calcHistory.tokens.empty()) {

                    // An empty expression can only begin a group, so openParens goes from 0 to 1.
                    sheet.calcHistory.tokens.push( OpenParen.INSTANCE );
                    sheet.calcHistory.openParens += 1;
                    sheet.calcHistory.refresh();

                } else {

                    Token lastToken = (Token) sheet.calcHistory.tokens.peek();

                    if ((lastToken instanceof NumberToken || d0_2.e( lastToken, percentSign )) || d0_2.e( lastToken, closeParen )) {

                        // Closing is allowed only while openParens is positive. Example: [(, 3]
                        // with openParens 1 becomes [(, 3, )] with 0.
                        if (sheet.calcHistory.openParens > 0) {

                            sheet.calcHistory.tokens.push( closeParen );
                            sheet.calcHistory.openParens -= 1;

                        } else {

                            // With nothing left to close, the key opens a new group behind an
                            // implied multiplication: [3] becomes [3, *, (] and openParens goes
                            // from 0 to 1.
                            sheet.calcHistory.tokens.push( star );
                            sheet.calcHistory.tokens.push( OpenParen.INSTANCE );
                            sheet.calcHistory.openParens += 1;

                        }
                    } else if (((((d0_2.e( lastToken, plus ) || d0_2.e( lastToken, unaryPlus ))
                            || d0_2.e( lastToken, star )) || d0_2.e( lastToken, slash )) || d0_2.e( lastToken, minus )) || d0_2.e( lastToken, negateToken )) {
                        sheet.calcHistory.tokens.push( OpenParen.INSTANCE );
                        sheet.calcHistory.openParens += 1;
                    } else if (d0_2.e( lastToken, openParen )) {
                        // In the d0_2.e branch for openParen the group nests: [(] becomes [(, (]
                        // with openParens 2.
                        sheet.calcHistory.tokens.push( openParen );
                        sheet.calcHistory.openParens += 1;
                    }

                    // Runs after every branch of the non-empty case, including when none of the
                    // tests pushed anything.
                    sheet.calcHistory.refresh();
                }


            }
            case 8 -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );

                // Toggles a "(-" prefix in front of the current number
                if (sheet.calcHistory.tokens.empty()) {

                    // Starts a negative group on an empty stack: [] becomes [(, neg] with
                    // openParens 1.
                    sheet.calcHistory.tokens.push( OpenParen.INSTANCE );
                    sheet.calcHistory.tokens.push( negateToken );

                    sheet.calcHistory.openParens += 1;
                    sheet.calcHistory.refresh();

                } else {

                    Token lastToken = (Token) sheet.calcHistory.tokens.peek();

                    if (lastToken instanceof NumberToken) {
                        sheet.calcHistory.tokens.pop();

                        // Each pop is guarded by empty(), leaving null when fewer tokens exist;
                        // null fails both instanceof tests below, so short stacks take the
                        // wrapping branch.
                        Token penuLastToken     = sheet.calcHistory.tokens.empty() ? null : (Token) sheet.calcHistory.tokens.pop();
                        Token antePenuLastToken = sheet.calcHistory.tokens.empty() ? null : (Token) sheet.calcHistory.tokens.pop();

                        // Not yet negated: the popped tokens are restored in their original order
                        // and the number is wrapped. Example: [2, +, 5] becomes [2, +, (, neg, 5]
                        // and openParens rises by 1.
                        if (!(penuLastToken instanceof Negate && antePenuLastToken instanceof OpenParen)) {

                            if (antePenuLastToken != null) sheet.calcHistory.tokens.push( antePenuLastToken );
                            if (penuLastToken != null) sheet.calcHistory.tokens.push( penuLastToken );

                            sheet.calcHistory.tokens.push( OpenParen.INSTANCE );
                            sheet.calcHistory.tokens.push( negateToken );
                            sheet.calcHistory.tokens.push( lastToken );

                            sheet.calcHistory.openParens += 1;

                        } else {
                            // Already negated: only the number is pushed back, dropping the open
                            // parenthesis and Negate, so [(, neg, 5] becomes [5] and openParens
                            // falls by 1.
                            sheet.calcHistory.tokens.push( lastToken );
                            sheet.calcHistory.openParens -= 1;
                        }
                    } else if ((((((d0_2.e( lastToken, plus ) || d0_2.e( lastToken, minus )) || d0_2.e( lastToken, star )) || d0_2.e( lastToken, slash )) || d0_2.e( lastToken, openParen )) || d0_2.e( lastToken, unaryPlus ))) {

                        sheet.calcHistory.tokens.push( OpenParen.INSTANCE );
                        sheet.calcHistory.tokens.push( negateToken );

                        sheet.calcHistory.openParens += 1;
                    } else if (d0_2.e( lastToken, percentSign ) || d0_2.e( lastToken, closeParen )) {

                        // After percent or a closing parenthesis the sign needs an implied
                        // multiplication: [50, %] becomes [50, %, *, (, neg] with one more open
                        // group.
                        sheet.calcHistory.tokens.push( star );
                        sheet.calcHistory.tokens.push( OpenParen.INSTANCE );
                        sheet.calcHistory.tokens.push( negateToken );

                        sheet.calcHistory.openParens += 1;
                    } else {
                        // Pressing the sign key right after Negate undoes it, also popping an
                        // OpenParen found beneath and lowering openParens, so [(, neg] returns to
                        // [].
                        if (d0_2.e( lastToken, negateToken )) {

                            sheet.calcHistory.tokens.pop();
                            Token antePenuLastToken = (Token) sheet.calcHistory.tokens.peek();

                            if (antePenuLastToken instanceof OpenParen) {
                                sheet.calcHistory.tokens.pop();
                                sheet.calcHistory.openParens -= 1;
                            }


                        }

                    }

                    sheet.calcHistory.refresh();

                }


            }
            case 9 -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );
                // In notesMode the key does nothing; otherwise it acts like index 0.
                if (!sheet.notesMode) {
                    sheet.toggleCalculator();
                }
            }
            case 10 -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );
                Calculator calculator = sheet.calcHistory;
                // The value of sign is read as a Number: 1 toggles the calculator, -1 evaluates,
                // any other value does nothing.
                if (((Number) calculator.sign.getValue()).intValue() == 1) {
                    sheet.toggleCalculator();
                } else if (((Number) calculator.sign.getValue()).intValue() == -1) {

                    // Replaces the expression with its result
                    BigDecimal equal = calculator.evaluate();
                    Calculator calcHistory = sheet.calcHistory;

                    // Clearing the stack and zeroing openParens first means no group open in the
                    // old expression survives into the result.
                    calcHistory.tokens.clear();
                    calcHistory.openParens = 0;

                    // A negative result is stored as its magnitude inside an unclosed negative
                    // group, the same shape the sign key builds: -2.5 becomes [(, neg, 2.5] with
                    // openParens 1.
                    if (equal.compareTo(BigDecimal.valueOf( ( long ) 0 )) < 0) {

                        calcHistory.tokens.push( openParen );
                        calcHistory.tokens.push( negateToken );

                        calcHistory.openParens += 1;

                        // stripTrailingZeros then toPlainString yields digits with no exponent and
                        // no trailing zeros: 2.500 gives "2.5", 1E+3 gives "1000".
                        String equalString = equal.abs().stripTrailingZeros().toPlainString();
                        d0_2.j( equalString, "equal.abs().stripTrailingZeros().toPlainString()" );

                        calcHistory.tokens.push( new NumberToken( equalString ) );

                    } else {

                        // Zero or positive here, so abs() leaves the value as it is; 0.00 strips
                        // to "0".
                        String equalString = equal.abs().stripTrailingZeros().toPlainString();
                        d0_2.j( equalString, "equal.abs().stripTrailingZeros().toPlainString()" );

                        calcHistory.tokens.push( new NumberToken( equalString ) );

                    }

                    calcHistory.refresh();

                }
            }
            case 11 -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );
                Calculator calculator = sheet.calcHistory;

                if (calculator.tokens.empty()) return;

                Token lastToken = (Token) calculator.tokens.peek();

                if (lastToken instanceof NumberToken) {
                    NumberToken numberToken = (NumberToken) lastToken;
                    // A one-character number is removed whole instead of being left as an empty
                    // string.
                    if (numberToken.value.length() <= 1) {
                        calculator.tokens.pop();
                    } else {
                        String oldValue = numberToken.value;
                        // The token is edited in place from i_2.g1 of the old value and d0_2.q0(0,
                        // length - 1), so the same NumberToken object stays on the stack.
                        String sub = i_2.g1(oldValue, d0_2.q0(0, oldValue.length() - 1));
                        numberToken.value = sub;
                    }
                } else if (lastToken instanceof CloseParen) {
                    // Removing a closing parenthesis reopens its group: [(, 3, )] with 0 goes back
                    // to [(, 3] with 1.
                    calculator.tokens.pop();
                    calculator.openParens += 1;
                } else if (lastToken instanceof OpenParen) {
                    calculator.tokens.pop();
                    calculator.openParens -= 1;
                } else {
                    // Operators, Negate and Percent are popped without touching openParens.
                    calculator.tokens.pop();
                }

                calculator.refresh();


            }
            case 12 -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );

                // Indices 12 to 21 pass the digits 0 to 9 in order; how each joins the top number
                // is decided inside inputChar.
                sheet.calcHistory.inputChar( '0' );

            }
            case 13 -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );

                sheet.calcHistory.inputChar( '1' );

            }
            case 14 -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );

                sheet.calcHistory.inputChar( '2' );

            }
            case 15 -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );

                sheet.calcHistory.inputChar( '3' );

            }
            case 16 -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );

                sheet.calcHistory.inputChar( '4' );

            }
            case 17 -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );

                sheet.calcHistory.inputChar( '5' );

            }
            case 18 -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );

                sheet.calcHistory.inputChar( '6' );

            }
            case 19 -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );

                sheet.calcHistory.inputChar( '7' );

            }
            case 20 -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );

                sheet.calcHistory.inputChar( '8' );

            }
            case 21 -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );

                sheet.calcHistory.inputChar( '9' );

            }
            case 22 -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );
                Calculator calculator = sheet.calcHistory;
                if (calculator.tokens.empty()) {
                    calculator.tokens.push( new NumberToken( "0." ) );
                    calculator.refresh();
                } else {
                    Token lastToken = (Token) calculator.tokens.peek();

                    if (lastToken instanceof NumberToken) {
                        NumberToken token = (NumberToken) lastToken;
                        // A second point in the same number returns early, skipping refresh().
                        if (StringsKt.contains(token.value, '.', false)) {
                            return;
                        }
                        String value = token.value + '.';
                        d0_2.k( value, "<set-?>" );
                        token.value = value;
                    } else if (!((((((d0_2.e( lastToken, plus ) || d0_2.e( lastToken, slash )) || d0_2.e( lastToken, star )) || d0_2.e( lastToken, minus )) || d0_2.e( lastToken, negateToken )) || d0_2.e( lastToken, openParen )) || d0_2.e( lastToken, unaryPlus ))) {
                        // Only percent and closing parenthesis get an implied multiplication and a
                        // new "0." number, as in [(, 4, )] becoming [(, 4, ), *, 0.]; any other
                        // unmatched token leaves the stack as it is, though refresh() still runs.
                        if (d0_2.e( lastToken, percentSign ) || d0_2.e( lastToken, closeParen )) {
                            calculator.tokens.push( star );
                            calculator.tokens.push( new NumberToken( "0." ) );
                        }
                    } else {
                        // After an operator, Negate, openParen or unaryPlus the point starts a
                        // fresh "0." number.
                        calculator.tokens.push( new NumberToken( "0." ) );
                    }
                    calculator.refresh();
                }


            }
            case 23 -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );

                Context requireContext = sheet.requireContext();
                String deleteTitle = sheet.getString( R.string.delete_transaction );
                d0_2.j( deleteTitle, "getString(R.string.delete_transaction)" );

                String deleteText = sheet.getString(R.string.delete_transaction_warning);
                d0_2.j(deleteText, "getString(R.string.delete_transaction_warning)");

                SpannedString deleteWarning = SpannedString.valueOf( deleteText );
                String deleteLabel = sheet.getString( R.string.delete );
                d0_2.j( deleteLabel, "getString(R.string.delete)" );

                String cancelText = sheet.getString(R.string.cancel);
                // Deletion is wrapped in a TransactionSheetAction with index 4 and handed to
                // ConfirmationDialog, so this click only shows the dialog and deletes nothing
                // itself.
                TransactionSheetAction action = new TransactionSheetAction( sheet, 4 );

                new ConfirmationDialog( requireContext, deleteTitle, deleteWarning, deleteLabel, cancelText, false, null, action, 96 ).show();

            }
            case 24 -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );

                sheet.showSelectionDialog();

            }
            case 25 -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );

                sheet.showSelectionDialog();

            }
            case 26 -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );
                // Index 26 and every unlisted index show the time picker, so an out-of-range index
                // still does something.
                sheet.showTimePicker();
            }
            default -> {
                sheet = this.sheet;
                d0_2.k( sheet, "this$0" );
                sheet.showTimePicker();
            }
        }
    }
}
