package functions;

/** A suspend block handed to a dispatcher: invoke(receiver, continuation), like ic.p_2. */
public interface AsyncBlock extends ic.p_2 {
}
