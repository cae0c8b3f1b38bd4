/*
 * Runs work under a Condition; failures surface as LKPException, which is unchecked, so callers
 * need not declare it.
 */
package lkp.base;

/*
 * 'Executable' is an interface
 * for execute.
 * on a real implementation,
 * the condition 'cond' may be a map or something like that.
 * 'Condition' is a special 'Context' that is designed
 * to execute the interface 'execute'.
 */
public interface Executable
{
	void execute(Condition cond) throws LKPException;
}
