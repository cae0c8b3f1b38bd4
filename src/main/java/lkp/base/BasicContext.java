/*
 * Stores context elements in a HashMap, so a later put under the same id replaces the earlier
 * object.
 */
package lkp.base;

import java.util.HashMap;
import java.util.Map;

/*
 * implements 'Context' interfaces
 * 
 */
public class BasicContext implements Context
{
	private Map<String,Object> m_map = null;
	
	/*
	 * constructor
	 */
	public BasicContext()
	{
		m_map = new HashMap<String,Object>();
	}

	public void putElement(String id, Object object)
	{
		m_map.put(id, object);
	}

	public Object getElement(String id)
	{
		return m_map.get(id);
	}

	public void removeElement(String id)
	{
		m_map.remove(id);
	}

	/**
	 * Tells an absent id apart from one stored with a null value, since getElement returns null
	 * for both.
	 */
	public boolean containElement(String id)
	{
		if(m_map.containsKey(id)) return true;
		else return false;
	}
	
	public void clear()
	{
		m_map.clear();
	}
}
