package app.core;

/**
 * Base of EmptyBuilder (a library builder merged by R8); no members are used.
 */
public class BaseBuilder {
}
