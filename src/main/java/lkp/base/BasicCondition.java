/*
 * Keeps conditions in a string-keyed HashMap; any object can be stored, but getCondition casts the
 * stored value to String.
 */
package lkp.base;

import java.util.HashMap;
import java.util.Map;

/*
 * implements 'Condition' interface
 * 
 */
public class BasicCondition implements Condition
{
	private Map<String,Object> m_map = null;

	/**
	 * constructor
	 */
	public BasicCondition()
	{
		m_map = new HashMap<String,Object>();
	}
	
	@Override
	public String getCondition(String id)
	{
		// A missing id gives null, and a stored value that is not a String throws
		// ClassCastException here.
		return (String) m_map.get(id);
	}

	@Override
	public void setCondition(String id, Object object)
	{
		m_map.put(id, object);
	}

	@Override
	public void clear()
	{
		m_map.clear();
	}

}
