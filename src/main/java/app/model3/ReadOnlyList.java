/*
 * A List that wraps another list in Collections.unmodifiableList and forwards every List method to
 * that view. It also marks itself RandomAccess. Reads pass straight through. The mutators (add,
 * addAll, clear, remove, removeAll, retainAll, set) reach the unmodifiable view and throw
 * UnsupportedOperationException. The view is not a copy, so later changes made through the
 * original list show through this wrapper.
 */
package app.model3;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyList<E> implements List<E>, RandomAccess {

    /**
     * Holds the unmodifiable view, not the caller's list; each method below delegates to it.
     */
    public final List<E> delegate;

    /**
     * Wraps the given list in an unmodifiable view; every mutating call throws
     * {@link UnsupportedOperationException}.
     *
     * @param  list The list to wrap.
     */
    public ReadOnlyList(List<E> list) {
        this.delegate = Collections.unmodifiableList(list);
    }

    /**
     * Every mutator from here on forwards to the unmodifiable view, so each throws
     * UnsupportedOperationException instead of changing anything.
     */
    @Override
    public void add(int index, E element) {
        delegate.add(index, element);
    }

    @Override
    public boolean add(E element) {
        return delegate.add(element);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> collection) {
        return delegate.addAll(index, collection);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        return delegate.addAll(collection);
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public boolean contains(Object element) {
        return delegate.contains(element);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return delegate.containsAll(collection);
    }

    /**
     * Uses List equality through the view, so this wrapper equals any List with the same elements
     * in the same order.
     */
    @Override
    public boolean equals(Object other) {
        return delegate.equals(other);
    }

    @Override
    public E get(int index) {
        return delegate.get(index);
    }

    /**
     * Matches equals: the hash is the List hash of the elements, so equal lists hash alike.
     */
    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public int indexOf(Object element) {
        return delegate.indexOf(element);
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    /**
     * The iterator comes from the unmodifiable view, so its remove also throws.
     */
    @Override
    public Iterator<E> iterator() {
        return delegate.iterator();
    }

    @Override
    public int lastIndexOf(Object element) {
        return delegate.lastIndexOf(element);
    }

    /**
     * As with iterator(), the set, add and remove of the list iterator throw.
     */
    @Override
    public ListIterator<E> listIterator() {
        return delegate.listIterator();
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return delegate.listIterator(index);
    }

    @Override
    public E remove(int index) {
        return delegate.remove(index);
    }

    @Override
    public boolean remove(Object element) {
        return delegate.remove(element);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return delegate.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return delegate.retainAll(collection);
    }

    @Override
    public E set(int index, E element) {
        return delegate.set(index, element);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    /**
     * The sublist of an unmodifiable view is itself unmodifiable, though it is returned as a plain
     * List.
     */
    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        return delegate.subList(fromIndex, toIndex);
    }

    @Override
    public Object[] toArray() {
        return delegate.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        // Follows List.toArray: it fills the given array when it is large enough, and otherwise
        // allocates one of the same runtime type.
        return delegate.toArray(array);
    }
}
