/*
 * Describes a database by name, a fixed schema version and a map from table name to its definition
 * text. Setting a definition for an existing name replaces it.
 */
package com.sylenor.utils.database;

import java.util.HashMap;
import java.util.Set;

public class SylenorDB {


    private final HashMap<String,String> tableDefinitions;
    private final String dbName;
    private final int version;

    public SylenorDB(String name) {
        tableDefinitions =  new HashMap<String, String>();
        dbName = name;
        // Fixed at 16 whatever name is given.
        version = 16;
    }

    public int getVersion() {
        return version;
    }

    public String getDbName() {
        return dbName;
    }


    public void setTableDefinition(String tableName,String tableDefinition)
    {
        tableDefinitions.put(tableName,tableDefinition);
    }

    public String getTableDefenition(String tableName)
    {
        return tableDefinitions.get(tableName);
    }

    /**
     * The returned key set is a view backed by the map, with no defined order.
     */
    public Set<String> getTables()
    {
        return tableDefinitions.keySet();
    }

}
