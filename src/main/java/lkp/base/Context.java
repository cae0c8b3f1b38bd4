/*
 * Clearable keyed store that actions use to share objects; one id names one element, and elements
 * can be read, tested and removed by id.
 */
package lkp.base;

/*
 * 'Context' is an interface
 * for 'Action'.
 * context makes its instances to cooperate,
 * each other. A context instance may include
 * other instances to share data.
 * but this interface does not have
 * 'coping whole bodies of the other instances'
 * functionality. it was intentional.
 */
public interface Context extends Clearable
{
	/**
	 * 'object' is associated with 'id' within this context.
	 */
	void putElement(String id, Object object);

	Object getElement(String id);

	void removeElement(String id);

	boolean containElement(String id);
}
