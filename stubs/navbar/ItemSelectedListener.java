// Stand-in for the item-selected listener type of the navigation bar stand-in.
package navbar;
public interface ItemSelectedListener {
}
