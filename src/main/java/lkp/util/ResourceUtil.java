/*
 * Adds and strips the RDF namespace, which is read from the property key "RDF.NS" in the shared
 * Environment.
 */
package lkp.util;

// 
// リソース文字列の処理
// 
public class ResourceUtil {

  /**
   * RDFのurlを生成する
   * 
   * @param id
   * @return
   */
  public static String getURI(String id) {
    return Environment.getEnvironment().getProperty("RDF", "NS") + id;
  }

  /**
   * NameSpaceを取り除く
   * 
   * @param uri
   * @return
   */
  public static String removeNameSpace(String uri) {
    String ns = Environment.getEnvironment().getProperty("RDF", "NS");
    uri = uri.trim().replace("'", "");

    if (uri.startsWith(ns)) {
      return uri.substring(ns.length());
    } else {
      return uri;
    }
  }

}
