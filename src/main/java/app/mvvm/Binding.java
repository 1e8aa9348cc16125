/*
 * Pairs a view holder item with a presenter ViewModel of the same holder type.
 */
package app.mvvm;

public class Binding<T extends ViewHolderBase> {
    public T item;
    public PresenterViewModel<T> presenter;

    public Binding(T item, PresenterViewModel<T> presenter) {
        this.item = item;
        this.presenter = presenter;
    }
}
