/*
 * An empty public class with no fields, methods or code that runs.
 */
package tr.com.cyriro.seatlive;

public class DataBindingTriggerClass {
}
