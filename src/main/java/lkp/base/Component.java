/*
 * Declares methods that take an id string or a Context, all returning nothing.
 */
package lkp.base;

public interface Component
{
	void setID(String id);

	void getID(String id);

	void setContext(Context context);

	void getContext(Context context);
}
