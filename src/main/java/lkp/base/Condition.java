/*
 * Clearable store of condition values keyed by string id, read back as strings.
 */
package lkp.base;

/*
 * 'Condition' is an interface
 * for execute.
 */
public interface Condition extends Clearable
{
	String getCondition(String id);
	void setCondition(String id, Object object);

}
