/*
 * Stand-in for Oracle's hierarchical queries on H2, which has no CONNECT BY. It rewrites
 * "SELECT cols FROM table [START WITH cond] CONNECT BY PRIOR a = b [START WITH cond]" into a
 * recursive query that H2 runs, ordered by level; every other statement passes unchanged.
 */
package h2.oracle;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.hibernate.resource.jdbc.spi.StatementInspector;

public class ConnectByStatementInspector implements StatementInspector {

    private static final Pattern CONNECT_BY = Pattern.compile("^\\s*SELECT\\s+(.+?)\\s+FROM\\s+(\\w+)\\s+"
            + "(?:START\\s+WITH\\s+(.+?)\\s+)?CONNECT\\s+BY\\s+PRIOR\\s+(\\w+)\\s*=\\s*(\\w+)"
            + "(?:\\s+START\\s+WITH\\s+(.+?))?\\s*$", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    @Override
    public String inspect(String sql) {
        Matcher m = CONNECT_BY.matcher(sql);
        if (!m.matches()) {
            return sql;
        }
        String columns = m.group(1).trim();
        String table = m.group(2);
        String start = m.group(3) != null ? m.group(3) : m.group(6) != null ? m.group(6) : "1=1";
        // Each row carries its _ROWID_, its PRIOR column for its children to join on, and its level.
        return "WITH RECURSIVE CONNECT_BY_TREE(TREE_ROW_ID, TREE_PRIOR, TREE_LEVEL) AS ("
                + "SELECT _ROWID_, " + m.group(4) + ", 1 FROM " + table + " WHERE " + start
                + " UNION ALL SELECT " + table + "._ROWID_, " + table + "." + m.group(4) + ", TREE_LEVEL + 1 FROM "
                + table + " JOIN CONNECT_BY_TREE ON " + table + "." + m.group(5) + " = TREE_PRIOR) "
                + "SELECT " + ("*".equals(columns) ? table + ".*" : columns) + " FROM " + table
                + " JOIN CONNECT_BY_TREE ON " + table + "._ROWID_ = TREE_ROW_ID ORDER BY TREE_LEVEL";
    }
}
