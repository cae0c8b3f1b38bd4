package lkp.base;

/*
 * 'Clearable' is an interface
 * for clearing its own internal data/state.
 */
public interface Clearable
{

	/**
	 * clear internal data/state of itself.
	 */
	void clear();
}
