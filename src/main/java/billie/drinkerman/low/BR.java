/*
 * Ids of the data-binding variables, written by hand in the form of the class that the data-binding
 * compiler generates. _all is the id of a change to every property (BaseObservable.notifyChange).
 */
package billie.drinkerman.low;

public class BR {
    public static final int _all = 0;

    public static final int model = 1;

    public static final int viewModel = 2;
}
