package lkp.name;

////////////////////////////////////////////////////////////////////////
/**
 * URL of basic RDF classes
 * time-aware reasoner needs this.
 * 
 */
public interface RDFType
{
	/** RDF URL */
	public final static String RDF_URL = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";
	/** RDF Schema URL */
	public final static String RDFS_URL = "http://www.w3.org/2000/01/rdf-schema#";

	/** RDF:Class type */
	public final static String RDF_CLASS = RDFS_URL + "Class";

	/** RDF:type predicate */
	public final static String RDF_TYPE = RDF_URL + "type";

	/** RDF:range */
	public final static String RDF_RANGE = RDFS_URL + "range";

	/** RDF:domain */
	public final static String RDF_DOMAIN = RDFS_URL + "domain";

}

////////////////////////////////////////////////////////////////////////
