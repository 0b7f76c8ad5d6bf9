// Stand-in for the request description an ad event listener is handed (type only in the code).
package requests;

public class RequestInfo {
}
