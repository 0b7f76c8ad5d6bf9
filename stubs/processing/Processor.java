// Stand-in for the argument type of a lost suspend lambda body (type only in the code).
package processing;

public class Processor {
}
