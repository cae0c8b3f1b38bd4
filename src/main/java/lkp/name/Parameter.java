package lkp.name;

////////////////////////////////////////////////////////////////////////
/**
 * a set of name for parameter string.
 * this interface is for using between Coordinator and
 * ActionSequence ideally.
 * In LKP, 'Initializable' and 'Executable'
 * always use string as parameter to share data and results
 * between them. to be flexible, string is used.
 * 
 * 'Parameter' interface contains not semantic, but
 * name. By this interface, programer can
 * use insted of raw string value in programe.
 * 
 * Since name implies common usage,
 * this interface can be a medium entity
 * among implementer of 'Initializable' and
 * 'Executable'. The implimenters can communicate
 * by using this names.
 */
public interface Parameter
{
	/*
	 * To initialize 'Initializable',
	 * an opened BFR object is passed.
	 * (some files depend on BFR object itself,
	 * not file name or others)
	 * 
	 * to find this opend BFR,
	 * use following name to upcast and getElement.
	 */
	public static final String INPUT_STREAM = "INPUT.STREAM";

	/*
	 * when initialize 'Initializable', 
	 * a RDF file name is passed.
	 * 
	 * to find this file name,
	 * use following name to upcast and sgetElement
	 */
	public static final String READ_FILE = "READ.FILE";

	/**
	 * SPO search criteria is set
	 * for search with an RDF pattern.
	 */
	public static final String SEARCH_STATEMENT = "SEARCH_STATEMENT";

	/**
	 * search criteria is only 'subject'.
	 * all information with that will be searched
	 */
	public static final String SEARCH_SUBJECT = "SEARCH_SUBJECT";

	/**
	 * search criteria is only 'Predicate'.
	 * all information with that will be searched
	 */
	public static final String SEARCH_PREDICATE = "SEARCH_PREDICATE";

	/**
	 * updates subject under 'predicate'.
	 */
	public static final String UPDATE_SUBJECT = "UPDATE_SUBJECT";

	/**
	 * updates object under 'predicate'.
	 */
	public static final String UPDATE_OBJECT = "UPDATE_OBJECT";

	/**
	 * updates predicate under 'predicate'.
	 */
	public static final String UPDATE_PREDICATE = "UPDATE_PREDICATE";

	/**
	 * when a statement is inserted into model or database,
	 * the statement is set by 'subject'.
	 */
	public static final String CHANGE_SUBJECT = "CHANGE_SUBJECT";

	/**
	 * when a statement is inserted into model or database,
	 * the statement is set by 'object'.
	 */
	public static final String CHANGE_OBJECT = "CHANGE_OBJECT";

	/**
	 * when a statement is inserted into model or database,
	 * the statement is set by 'predicate'.
	 */
	public static final String CHANGE_PREDICATE = "CHANGE_PREDICATE";

	/**
	 * when a statement is removed from model or databaase,
	 * use remove() method
	 */
	public static final String DELETE_STATEMENT = "DELETE_STATEMENT";

	/**
	 * the criteria is an Object value. (not URL and not blank)
	 */
	public static final String OBJECT = "OBJECT";

	/**
	 * this model is which model.
	 */
	public static final String WHICH_MODEL = "WHICH_MODEL";
	
	/**
	 * this command line argument is passed.
	 */
	public static final String COMMAND_LINE_ARGUMENT = "COMMAND_LINE_ARGUMENT";
}
////////////////////////////////////////////////////////////////////////
