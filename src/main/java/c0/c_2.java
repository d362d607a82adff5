package c0;

/** Base class of the app's function objects. */
public abstract class c_2 {}
