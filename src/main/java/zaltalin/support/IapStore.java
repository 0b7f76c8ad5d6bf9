/*
 * Five store values, Unknown among them, with no parsing or strings.
 */
package zaltalin.support;

public enum IapStore {
    Apple, Google, Amazon, Horizon, Unknown
}
