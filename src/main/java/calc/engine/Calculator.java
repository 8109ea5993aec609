/*
 * Keeps a keyed-in arithmetic expression as a stack of tokens and publishes its text, a sign flag
 * and its value through three state flows. inputChar and pushOperator edit the token stack and
 * then call refresh, which rebuilds the display and re-evaluates once the expression ends in a
 * complete operand. Evaluation runs in two passes. toPostfix builds a rewritten infix copy that
 * closes open groups and turns unary minus and percent into plain arithmetic. evaluate then folds
 * that copy with a number stack and an operator stack, applying precedence, and turns any failure
 * into a zero result. clear resets all of this state.
 */
package calc.engine;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Iterator;
import java.util.Stack;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import dc.d0_2;

public final class Calculator {
    /**
     * Last computed value. refresh keeps the previous value while the expression ends in an
     * operator, and an empty stack or clear sets it to zero.
     */
    public final MutableStateFlow result = StateFlowKt.MutableStateFlow(BigDecimal.valueOf(0));
    /**
     * Expression text built from the tokens, using each number's text and every other token's
     * symbol.
     */
    public final MutableStateFlow display = StateFlowKt.MutableStateFlow("");
    /**
     * Set by refresh to 0 when the expression is empty or is a single zero number, to 1 for a
     * single non-zero number, and to -1 for anything longer.
     */
    public final MutableStateFlow sign = StateFlowKt.MutableStateFlow(0);
    /**
     * Tokens in input order with the most recent on top; a number on top is extended in place as
     * characters arrive.
     */
    public final Stack tokens = new Stack();
    /**
     * Count of groups to close automatically: toPostfix appends this many closing parentheses
     * before evaluating, and clear resets it to zero.
     */
    public int openParens;
    /**
     * Reused by refresh to build the display text and emptied at the start of every refresh.
     */
    public final StringBuilder builder = new StringBuilder();

    /**
     * Publishes the display text and sign for the current tokens, then updates result only when
     * the last token completes an operand.
     */
    public final void refresh() {
        StringBuilder sb = this.builder;
        d0_2.k(sb, "<this>");
        sb.setLength(0);
        Stack stack = this.tokens;
        Iterator it = stack.iterator();
        while (it.hasNext()) {
            Token t = (Token) it.next();
            if (t instanceof NumberToken) {
                sb.append(((NumberToken) t).value);
            } else {
                sb.append(t.symbol);
            }
        }
        String x = sb.toString();
        d0_2.j(x, "stringBuilder.toString()");
        this.display.setValue(x);
        if (stack.size() == 0) {
            this.sign.setValue(0);
        } else {
            Token t2 = (Token) stack.peek();
            if (stack.size() == 1 && (t2 instanceof NumberToken)) {
                // Parsing the text as a double makes "0", "0.0" and "00" all count as zero.
                if (Double.parseDouble(((NumberToken) t2).value) == 0.0d) {
                    this.sign.setValue(0);
                } else {
                    this.sign.setValue(1);
                }
            } else {
                this.sign.setValue(-1);
            }
        }
        // An expression ending in an operator, an open parenthesis or a unary sign is incomplete,
        // so the previous result stays: "2+3×" still shows 5 from "2+3".
        if (stack.empty()) {
            this.result.setValue(BigDecimal.valueOf(0));
            return;
        }
        Token t3 = (Token) stack.peek();
        if (!(t3 instanceof NumberToken) && !(t3 instanceof Percent) && !(t3 instanceof CloseParen)) {
            return;
        }
        this.result.setValue(evaluate());
    }

    /**
     * Folds the sequence from toPostfix left to right, reducing operators as precedence allows,
     * and returns the single number that remains.
     */
    public final BigDecimal evaluate() {
        try {
            Stack nums = new Stack();
            Stack ops = new Stack();
            Iterator it = toPostfix().iterator();
            while (true) {
                while (true) {
                    // Once the input is exhausted, the remaining operators are reduced from the
                    // top, and the one number left is the value.
                    if (!it.hasNext()) {
                        while (!ops.empty()) {
                            Object objPop = ops.pop();
                            d0_2.j(objPop, "ops.pop()");
                            Token t2 = (Token) objPop;
                            Object objPop2 = nums.pop();
                            d0_2.j(objPop2, "nums.pop()");
                            BigDecimal num2 = (BigDecimal) objPop2;
                            Object objPop3 = nums.pop();
                            d0_2.j(objPop3, "nums.pop()");
                            nums.push(applyOperator(t2, num2, (BigDecimal) objPop3));
                        }
                        Object objPop4 = nums.pop();
                        d0_2.j(objPop4, "nums.pop()");
                        return (BigDecimal) objPop4;
                    }
                    Token t = (Token) it.next();
                    if (t instanceof NumberToken) {
                        // BigDecimal parsing keeps the scale of the text, so "2.50" stays 2.50.
                        nums.push(new BigDecimal(((NumberToken) t).value));
                    } else if (t instanceof OpenParen) {
                        ops.push(t);
                    } else if (t instanceof CloseParen) {
                        // Reduces back to the matching open parenthesis, then discards it.
                        while (!(ops.peek() instanceof OpenParen)) {
                            Object objPop5 = ops.pop();
                            d0_2.j(objPop5, "ops.pop()");
                            Token t3 = (Token) objPop5;
                            Object objPop6 = nums.pop();
                            d0_2.j(objPop6, "nums.pop()");
                            BigDecimal num22 = (BigDecimal) objPop6;
                            Object objPop7 = nums.pop();
                            d0_2.j(objPop7, "nums.pop()");
                            nums.push(applyOperator(t3, num22, (BigDecimal) objPop7));
                        }
                        ops.pop();
                    } else {
                        // Only the four binary operators may reach here; unary signs and percent
                        // must already have been rewritten by toPostfix.
                        if (!d0_2.e(t, Add.INSTANCE) && !d0_2.e(t, Subtract.INSTANCE) && !d0_2.e(t, Multiply.INSTANCE) && !d0_2.e(t, Divide.INSTANCE)) {
                            throw new IllegalArgumentException();
                        }
                        // Operators of equal precedence are reduced first, giving left
                        // association: in 8−3−2, 8−3 is reduced before the second minus is pushed,
                        // giving 3. In 2+3×4 the × stops at the +, so 3×4 is folded first, giving
                        // 14.
                        while (!ops.empty()) {
                            Object objPeek = ops.peek();
                            d0_2.j(objPeek, "ops.peek()");
                            Token top = (Token) objPeek;
                            // stop at a parenthesis or at an operator of lower precedence
                            if (d0_2.e(top, OpenParen.INSTANCE) || d0_2.e(top, CloseParen.INSTANCE) || ((d0_2.e(t, Multiply.INSTANCE) || d0_2.e(t, Divide.INSTANCE)) && (d0_2.e(top, Add.INSTANCE) || d0_2.e(top, Subtract.INSTANCE)))) {
                                break;
                            }
                            Object objPop8 = ops.pop();
                            d0_2.j(objPop8, "ops.pop()");
                            Token t4 = (Token) objPop8;
                            Object objPop9 = nums.pop();
                            d0_2.j(objPop9, "nums.pop()");
                            BigDecimal num23 = (BigDecimal) objPop9;
                            Object objPop10 = nums.pop();
                            d0_2.j(objPop10, "nums.pop()");
                            nums.push(applyOperator(t4, num23, (BigDecimal) objPop10));
                        }
                        ops.push(t);
                    }
                }
            }
        } catch (Exception e) {
            BigDecimal bigDecimalValueOf = BigDecimal.valueOf(0L);
            d0_2.j(bigDecimalValueOf, "valueOf(0)");
            return bigDecimalValueOf;
        }
    }

    /**
     * Returns a new sequence in input order, first token at the bottom, that holds only numbers,
     * parentheses and the four binary operators; the tokens field itself is not modified.
     */
    public final Stack toPostfix() {
        Stack working = new Stack();
        Stack out = new Stack();
        working.addAll(this.tokens);
        int i = 1;
        int n = this.openParens;
        // Closes every group that is still open, so "(2+3" evaluates as "(2+3)".
        if (1 <= n) {
            while (true) {
                working.push(CloseParen.INSTANCE);
                if (i == n) {
                    break;
                }
                i++;
            }
        }
        // Reversing puts the first token on top, so each pop reads the expression from left to
        // right.
        Collections.reverse(working);
        while (!working.empty()) {
            Token t = (Token) working.pop();
            // A unary plus contributes nothing and is dropped.
            if (!d0_2.e(t, UnaryPlus.INSTANCE)) {
                if (d0_2.e(t, Negate.INSTANCE)) {
                    // a leading minus becomes (0 − operand)
                    Token next = (Token) working.peek();
                    if (next instanceof NumberToken) {
                        out.push(OpenParen.INSTANCE);
                        out.push(new NumberToken("0"));
                        out.push(Subtract.INSTANCE);
                        out.push(working.pop());
                        out.push(CloseParen.INSTANCE);
                    } else if (d0_2.e(next, OpenParen.INSTANCE)) {
                        out.push(OpenParen.INSTANCE);
                        out.push(new NumberToken("0"));
                        out.push(Subtract.INSTANCE);
                        out.push(working.pop());
                        int nested = 0;
                        while (!working.empty()) {
                            Token tk = (Token) working.pop();
                            out.push(tk);
                            if (tk instanceof OpenParen) {
                                nested++;
                            }
                            if ((tk instanceof CloseParen) && --nested < 0) {
                                break;
                            }
                        }
                        out.push(CloseParen.INSTANCE);
                    } else {
                        // A unary minus followed by anything else is rejected.
                        throw new IllegalArgumentException();
                    }
                } else if (d0_2.e(t, Percent.INSTANCE)) {
                    // The percent applies to the last token already emitted, which must be a
                    // number or the close of a group.
                    Token base = (Token) out.pop();
                    int moved = 0;
                    if (base instanceof NumberToken) {
                        // With nothing emitted before the number, it is treated as if an open
                        // parenthesis preceded it, which gives a plain percentage.
                        Token binOp = out.empty() ? OpenParen.INSTANCE : (Token) out.peek();
                        if (!(binOp instanceof Multiply) && !d0_2.e(binOp, Divide.INSTANCE) && !d0_2.e(binOp, OpenParen.INSTANCE)) {
                            // After + or −, the percent scales the left side. The operator is
                            // dropped, and every token back to the enclosing unmatched open
                            // parenthesis, or back to the start, is moved to working so it can be
                            // rewrapped.
                            if (d0_2.e(binOp, Add.INSTANCE) || d0_2.e(binOp, Subtract.INSTANCE)) {
                                // a ± p% becomes (a) × (1 ± p/100)
                                out.pop();
                                int depth = 0;
                                while (!out.empty()) {
                                    Token tk = (Token) out.pop();
                                    working.push(tk);
                                    moved++;
                                    if (tk instanceof CloseParen) {
                                        depth++;
                                        continue;
                                    }
                                    if ((tk instanceof OpenParen) && --depth < 0) {
                                        break;
                                    }
                                }
                                // The moved tokens are re-emitted in their original order inside
                                // new parentheses. The unmatched "(" where the scan stopped comes
                                // back as well, so the parentheses stay balanced. For example,
                                // 2×3+10% becomes (2×3)×1.10, which gives 6.60.
                                out.push(OpenParen.INSTANCE);
                                if (1 <= moved) {
                                    int i2 = 1;
                                    while (true) {
                                        out.push(working.pop());
                                        if (i2 == moved) {
                                            break;
                                        }
                                        i2++;
                                    }
                                }
                                out.push(CloseParen.INSTANCE);
                                // The factor is computed in decimal and re-enters the sequence as
                                // text through toPlainString.
                                BigDecimal dValueBefore = binOp instanceof Add ? BigDecimal.ONE.add(new BigDecimal(((NumberToken) base).value).movePointLeft(2)) : BigDecimal.ONE.subtract(new BigDecimal(((NumberToken) base).value).movePointLeft(2));
                                out.push(Multiply.INSTANCE);
                                out.push(new NumberToken(dValueBefore.toPlainString()));
                            } else {
                                throw new IllegalArgumentException();
                            }
                        } else {
                            // After ×, ÷ or an open parenthesis, the number is simply divided by
                            // 100 in double arithmetic: 50 becomes "0.5", so 80×50% evaluates to
                            // 40.0.
                            out.push(new NumberToken(String.valueOf(Double.parseDouble(((NumberToken) base).value) / 100)));
                        }
                    } else if (d0_2.e(base, CloseParen.INSTANCE)) {
                        // move the parenthesised group back onto the working stack
                        working.push(base);
                        // groupSize counts the close, the contents and the matching open. The scan
                        // stops when the open that matches the percent's group drives depth2 below
                        // zero.
                        int groupSize = 1;
                        int depth2 = 0;
                        while (!out.empty()) {
                            Token tk2 = (Token) out.pop();
                            working.push(tk2);
                            groupSize++;
                            if (tk2 instanceof CloseParen) {
                                depth2++;
                                continue;
                            }
                            if ((tk2 instanceof OpenParen) && --depth2 < 0) {
                                break;
                            }
                        }
                        // As with a number, the token before the group decides how the percent is
                        // applied.
                        Token binOp2 = out.empty() ? OpenParen.INSTANCE : (Token) out.peek();
                        if (!(binOp2 instanceof Multiply) && !d0_2.e(binOp2, Divide.INSTANCE) && !d0_2.e(binOp2, OpenParen.INSTANCE)) {
                            if (d0_2.e(binOp2, Add.INSTANCE) || d0_2.e(binOp2, Subtract.INSTANCE)) {
                                // a ± (group)% becomes (a) × (1 ± (group) ÷ 100)
                                out.pop();
                                int depth3 = 0;
                                while (!out.empty()) {
                                    Token tk3 = (Token) out.pop();
                                    working.push(tk3);
                                    moved++;
                                    if (tk3 instanceof CloseParen) {
                                        depth3++;
                                        continue;
                                    }
                                    if ((tk3 instanceof OpenParen) && --depth3 < 0) {
                                        break;
                                    }
                                }
                                // working now holds the group below the left side, so the left
                                // side is popped first and the group after it. For example,
                                // 50+(10+10)% becomes (50)×(1+(10+10)÷100), which gives
                                // 60.0000000000 because division keeps ten decimal places.
                                out.push(OpenParen.INSTANCE);
                                if (1 <= moved) {
                                    int i3 = 1;
                                    while (true) {
                                        out.push(working.pop());
                                        if (i3 == moved) {
                                            break;
                                        }
                                        i3++;
                                    }
                                }
                                out.push(CloseParen.INSTANCE);
                                out.push(Multiply.INSTANCE);
                                out.push(OpenParen.INSTANCE);
                                out.push(new NumberToken("1"));
                                if (binOp2 instanceof Add) {
                                    out.push(Add.INSTANCE);
                                } else {
                                    out.push(Subtract.INSTANCE);
                                }
                                if (1 <= groupSize) {
                                    int i4 = 1;
                                    while (true) {
                                        out.push(working.pop());
                                        if (i4 == groupSize) {
                                            break;
                                        }
                                        i4++;
                                    }
                                }
                                out.push(Divide.INSTANCE);
                                out.push(new NumberToken("100"));
                                out.push(CloseParen.INSTANCE);
                            } else {
                                throw new IllegalArgumentException();
                            }
                        } else {
                            // Otherwise the group is re-emitted unchanged and followed by ÷ 100:
                            // 2×(3+5)% becomes 2×(3+5)÷100, which gives 0.1600000000.
                            if (1 <= groupSize) {
                                int i5 = 1;
                                while (true) {
                                    out.push(working.pop());
                                    if (i5 == groupSize) {
                                        break;
                                    }
                                    i5++;
                                }
                            }
                            out.push(Divide.INSTANCE);
                            out.push(new NumberToken("100"));
                        }
                    } else {
                        // A percent that follows anything other than a number or a group is
                        // rejected.
                        throw new IllegalArgumentException();
                    }
                } else {
                    // Numbers, parentheses and binary operators pass through unchanged.
                    out.push(t);
                }
            }
        }
        return out;
    }

    /**
     * num2 is the right operand, popped first by evaluate, and num1 is the left, so 8−3 arrives as
     * (−, 3, 8) and gives 5. Any other token gives zero.
     */
    public static final BigDecimal applyOperator(Token op, BigDecimal num2, BigDecimal num1) {
        BigDecimal bigDecimalAdd;
        if (d0_2.e(op, Add.INSTANCE)) {
            BigDecimal bigDecimalAdd2 = num1.add(num2);
            d0_2.j(bigDecimalAdd2, "this.add(other)");
            bigDecimalAdd = bigDecimalAdd2;
        } else if (d0_2.e(op, Subtract.INSTANCE)) {
            BigDecimal bigDecimalSubtract = num1.subtract(num2);
            d0_2.j(bigDecimalSubtract, "this.subtract(other)");
            bigDecimalAdd = bigDecimalSubtract;
        } else if (d0_2.e(op, Multiply.INSTANCE)) {
            BigDecimal bigDecimalMultiply = num1.multiply(num2);
            d0_2.j(bigDecimalMultiply, "this.multiply(other)");
            bigDecimalAdd = bigDecimalMultiply;
        } else if (d0_2.e(op, Divide.INSTANCE)) {
            // A zero divisor throws, and evaluate turns that into a zero result.
            if (d0_2.e(num2, BigDecimal.valueOf(0L))) {
                throw new UnsupportedOperationException("Can not divide by zero");
            }
            // Quotients are rounded half up to ten decimal places: 1÷3 gives 0.3333333333 and 2÷3
            // gives 0.6666666667.
            bigDecimalAdd = num1.divide(num2, 10, RoundingMode.HALF_UP);
        } else {
            bigDecimalAdd = BigDecimal.valueOf(0L);
        }
        return bigDecimalAdd;
    }

    /**
     * Adds one typed character, which is not checked. It extends the number on top, starts a new
     * number after an operator, sign or open parenthesis, or inserts an implicit × after a percent
     * or closing parenthesis.
     */
    public final void inputChar(char c) {
        Stack stack = this.tokens;
        if (stack.empty()) {
            stack.push(new NumberToken(String.valueOf(c)));
        } else {
            Token top = (Token) stack.peek();
            if (top instanceof NumberToken) {
                NumberToken number = (NumberToken) top;
                // The number token is changed in place rather than replaced, so its position in
                // the stack is kept.
                String s = number.value + c;
                d0_2.k(s, "<set-?>");
                number.value = s;
            } else if (d0_2.e(top, Add.INSTANCE) || d0_2.e(top, Subtract.INSTANCE) || d0_2.e(top, Multiply.INSTANCE) || d0_2.e(top, Divide.INSTANCE) || d0_2.e(top, OpenParen.INSTANCE) || d0_2.e(top, Negate.INSTANCE) || d0_2.e(top, UnaryPlus.INSTANCE)) {
                stack.push(new NumberToken(String.valueOf(c)));
            } else {
                if (!d0_2.e(top, Percent.INSTANCE) && !d0_2.e(top, CloseParen.INSTANCE)) {
                    throw new IllegalArgumentException();
                }
                // For example, (2+3) followed by 4 becomes (2+3)×4.
                stack.push(Multiply.INSTANCE);
                stack.push(new NumberToken(String.valueOf(c)));
            }
        }
        refresh();
    }

    /**
     * Adds a binary operator and merges it with any sign or operator on top. Anything other than
     * +, −, × and ÷ is ignored, as is any operator on an empty expression, and these early returns
     * skip refresh.
     */
    public final void pushOperator(Token op) {
        if (!(op instanceof Add) && !(op instanceof Subtract) && !(op instanceof Multiply) && !(op instanceof Divide)) {
            return;
        }
        Stack stack = this.tokens;
        if (stack.empty()) {
            return;
        }
        Token top = (Token) stack.peek();
        if ((top instanceof NumberToken) || d0_2.e(top, Percent.INSTANCE) || d0_2.e(top, CloseParen.INSTANCE)) {
            stack.push(op);
        } else if (d0_2.e(top, Add.INSTANCE) || d0_2.e(top, Subtract.INSTANCE) || d0_2.e(top, Multiply.INSTANCE) || d0_2.e(top, Divide.INSTANCE)) {
            stack.pop();
            stack.push(op);
        } else if (d0_2.e(top, Negate.INSTANCE)) {
            if (op instanceof Subtract) {
                return;
            }
            if (op instanceof Add) {
                stack.pop();
                stack.push(UnaryPlus.INSTANCE);
            } else {
                stack.pop();
            }
        } else if (d0_2.e(top, UnaryPlus.INSTANCE)) {
            if (op instanceof Add) {
                return;
            }
            if (op instanceof Subtract) {
                stack.pop();
                stack.push(Negate.INSTANCE);
            } else {
                stack.pop();
            }
        } else if (d0_2.e(top, OpenParen.INSTANCE)) {
            if (op instanceof Add) {
                stack.push(UnaryPlus.INSTANCE);
            } else if (op instanceof Subtract) {
                stack.push(Negate.INSTANCE);
            }
        }
        refresh();
    }

    /**
     * Resets the tokens, the three flows, the display buffer and the open-group count to their
     * starting values directly, without going through refresh.
     */
    public final void clear() {
        this.tokens.clear();
        this.result.setValue(BigDecimal.valueOf(0));
        this.display.setValue("");
        this.sign.setValue(0);
        StringBuilder sb = this.builder;
        d0_2.k(sb, "<this>");
        sb.setLength(0);
        this.openParens = 0;
    }
}
