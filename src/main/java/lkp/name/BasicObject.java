package lkp.name;

////////////////////////////////////////////////////////////////////////
/**
 * a set of name for basic object.
 * It provides names of objects.
 * other names are defined in lkp/name Package.
 * 
 */
public interface BasicObject
{
	/**
	 * Jena Model class object
	 * provides access to memory database
	 */
	public static final String DB_ACCESSOR = "DBAccessor";
	
	/**
	 * Jena Model class object
	 * for produce TA resource triples
	 */
	public static final String RESOURCE_MODEL = "RESOURCEModel";

	/**
	 * Jena Model class object
	 * for produce TA DATA triples
	 */
	public static final String DATA_MODEL = "DATAModel";

	/**
	 * a new statement (including reified statement) are propagated using this name
	 */
	public static final String NEW_MODEL = "NewModel";

	/**
	 * if an object made from user's action (called action),
	 * it exists under this name.
	 */
	public static final String CONDITION_MODEL = "CONDITIONModel";

	/**
	 * if an object is a result of a calculation,
	 * it exists under this name.
	 */
	public static final String RESULT_MODEL = "RESULTModel";

	/**
	 * an object named Logger which handles all logs within a platform.
	 */
	public static final String LOGGER = "Logger";
}
////////////////////////////////////////////////////////////////////////
