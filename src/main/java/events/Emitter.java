package events;

/** Sends an event (a method call without reply) to Dart. */
public interface Emitter {
    void emit(String method, Object arguments, Object callback);
}
