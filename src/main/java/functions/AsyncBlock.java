package functions;

/** A suspend block handed to a dispatcher: invoke(receiver, continuation), like kotlin.jvm.functions.Function2. */
public interface AsyncBlock extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
