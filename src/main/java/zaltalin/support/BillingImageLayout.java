/*
 * Three layout constants with no fields or behavior of their own.
 */
package zaltalin.support;

public enum BillingImageLayout {
    RectangularFourByOne, RectangularThreeByOne, RectangularTwoByTwo
}
