package math;

/** Renamed kotlin.math.roundToInt (NaN throws). */
public final class Rounding {
    private Rounding() {
    }

    public static int roundFloatToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    public static int roundDoubleToInt(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
