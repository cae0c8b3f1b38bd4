package lkp.base;

/*
 * LKP platform interface.
 * to inplement a new platform for LKP,
 * implement this interface
 * 
 */
public interface Platform extends Initializable, Executable
{
	/*
	 * add actions to this platform.
	 */
	void addActions(Action action);

	/*
	 * set context 
	 */
	void setContext(Context context);

	/*
	 * get the context
	 */
	Context getContext();
}
