/*
 * Unit tests that drive Calculator through the same calls the keypad makes. Typed characters go
 * through inputChar and operators through pushOperator, while parentheses, percent and negation
 * are pushed straight onto tokens. Typed input updates the result by itself, but tokens pushed
 * directly need refresh() before the result is read. Results are compared with compareTo, so a
 * difference in scale such as 11 against 11.00 doesn't fail the check.
 */
package calc.engine;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import org.junit.Test;

/** Drives the calculator the way the transaction sheet's keypad does. */
public class CalculatorTest {
    /**
     * Feeds each character to inputChar as a separate key press.
     */
    private static void type(Calculator calc, String digits) {
        for (char c : digits.toCharArray()) calc.inputChar(c);
    }

    private static BigDecimal result(Calculator calc) {
        // result holds the latest evaluation, which these tests read as a BigDecimal.
        return (BigDecimal) calc.result.getValue();
    }

    @Test
    public void precedenceParenthesesAndPercent() {
        Calculator calc = new Calculator();
        // 2 + 3 × (4 − 1) = 11
        type(calc, "2");
        calc.pushOperator(Add.INSTANCE);
        type(calc, "3");
        calc.pushOperator(Multiply.INSTANCE);
        // The open paren is pushed directly, so the count of open groups has to be raised by hand
        // as well.
        calc.tokens.push(OpenParen.INSTANCE);
        calc.openParens += 1;
        type(calc, "4");
        calc.pushOperator(Subtract.INSTANCE);
        type(calc, "1");
        // The group is still open, yet the result is already 11: 4 − 1 = 3, 3 × 3 = 9, 2 + 9 = 11.
        assertEquals("2+3×(4−1", calc.display.getValue());
        assertEquals(0, new BigDecimal("11").compareTo(result(calc)));

        // 200 + 10 % adds ten percent of 200
        calc.clear();
        type(calc, "200");
        calc.pushOperator(Add.INSTANCE);
        type(calc, "10");
        calc.tokens.push(Percent.INSTANCE);
        // Pushing a token doesn't re-evaluate, so refresh() is needed; 10 % after 200 + is 20,
        // which gives 220.
        calc.refresh();
        assertEquals(0, new BigDecimal("220").compareTo(result(calc)));
    }

    @Test
    public void aLeadingPercentAndANegatedNestedGroup() {
        Calculator calc = new Calculator();
        // 50 % alone is one half
        type(calc, "50");
        calc.tokens.push(Percent.INSTANCE);
        // With nothing before it, 50 % is 50 / 100 = 0.5.
        calc.refresh();
        assertEquals(0, new BigDecimal("0.5").compareTo(result(calc)));
        // −(2 × (3 + 1)) + 1 negates the whole group
        calc.clear();
        calc.tokens.push(Negate.INSTANCE);
        calc.tokens.push(OpenParen.INSTANCE);
        type(calc, "2");
        calc.pushOperator(Multiply.INSTANCE);
        calc.tokens.push(OpenParen.INSTANCE);
        type(calc, "3");
        calc.pushOperator(Add.INSTANCE);
        type(calc, "1");
        calc.tokens.push(CloseParen.INSTANCE);
        calc.tokens.push(CloseParen.INSTANCE);
        calc.pushOperator(Add.INSTANCE);
        type(calc, "1");
        // 3 + 1 = 4, 2 × 4 = 8, negated to −8, plus 1 gives −7.
        assertEquals(0, new BigDecimal("-7").compareTo(result(calc)));
    }

    @Test
    public void malformedExpressionGivesZero() {
        Calculator calc = new Calculator();
        // a stray ")" makes the evaluation fail, which the engine turns into 0
        type(calc, "5");
        calc.tokens.push(CloseParen.INSTANCE);
        // The stray ) makes evaluation fail, and the result falls back to zero.
        calc.refresh();
        assertEquals(0, BigDecimal.ZERO.compareTo(result(calc)));
        // dividing by zero takes the same path
        calc.clear();
        type(calc, "7");
        calc.pushOperator(Divide.INSTANCE);
        // Typing the 0 triggers evaluation without refresh; 7 ÷ 0 also yields zero.
        type(calc, "0");
        assertEquals(0, BigDecimal.ZERO.compareTo(result(calc)));
    }
}
