// Stand-in for the input object a Firebase service factory is given (type only in the code).
package app.billing2;

public class ServiceInput {
}
