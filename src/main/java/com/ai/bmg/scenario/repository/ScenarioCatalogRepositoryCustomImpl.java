/*
 * Runs native SQL over BP_SCENARIO_CATALOG, the link table BP_CATALOG_SCENARIOS and BP_SCENARIO,
 * and reshapes the result rows into maps or counts for callers. Catalogs form a tree through
 * PARENT_REF_SCENARIO_CATALOG_ID, where a null parent marks a top-level catalog. The lookups
 * either keep top-level catalogs or climb one level from child catalogs to their parents. Methods
 * share only the injected EntityManager and keep no state between calls, so any call order works.
 * Tenant values are bound as positional parameters, while ids and the scenario-id fragment are
 * concatenated into the SQL text.
 */
package com.ai.bmg.scenario.repository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Service;

@Service
public class ScenarioCatalogRepositoryCustomImpl implements ScenarioCatalogRepositoryCustom {

    @PersistenceContext
    private EntityManager entityManager;

    @Override
    public List<Map> findByScenarioCatalogParent() throws Exception {
        String sql = "SELECT NAME,SCENARIO_CATALOG_ID FROM BP_SCENARIO_CATALOG PSC where PSC.PARENT_REF_SCENARIO_CATALOG_ID is null";

        List list = entityManager.createNativeQuery(sql).getResultList();
        List<Map> retList = new ArrayList<>();
        if (null != list && list.size() > 0) {
            for (Object obj : list) {
            	Map map = new HashMap<>();
                // Multi-column native results arrive as one Object[] per row, in select order
                // (NAME, then SCENARIO_CATALOG_ID), and non-array rows are skipped. A null column
                // leaves its key out, so a row {"Sales", 12} becomes {name=Sales,
                // scenarioCatalogId=12}.
                if (obj instanceof Object[]) {
                    Object[] arr = (Object[]) obj;
                    if (arr[0] != null) {
                        map.put("name", arr[0].toString());
                    }
                    if (arr[1] != null) {
                        map.put("scenarioCatalogId", Long.valueOf(arr[1].toString()));
                    }
                    retList.add(map);
                }
            }
        }
        return retList;
    }

    @Override
    public List<Map> findScenarioCatalogByTenantCode(String tenantCode) throws Exception {
        // Filters catalogs through nested IN subqueries rather than joins, so a catalog appears
        // once however many of the tenant's scenarios it holds.
        String sql = "SELECT SC.NAME FROM BP_SCENARIO_CATALOG SC WHERE SC.SCENARIO_CATALOG_ID IN " +
                " (SELECT CS.SCENARIO_CATALOG_ID FROM BP_CATALOG_SCENARIOS CS WHERE " +
                " CS.SCENARIO_ID IN (SELECT S.SCENARIO_ID FROM BP_SCENARIO S WHERE TENANT_CODE = ?1))";
        List list = entityManager.createNativeQuery(sql).setParameter(1, tenantCode).getResultList();
        List<Map> retList = new ArrayList<>();
        if (null != list && list.size() > 0) {
            for (Object obj : list) {
                Map map = new HashMap<>();
                // A single selected column comes back as a plain value per row; a null name still
                // adds an empty map, so the list stays as long as the result.
                if (obj != null) {
                    map.put("scenarioCatalogName", obj.toString());
                }
                retList.add(map);
            }
        }
        return retList;
    }

    @Override
    public List<Map> findScenarioCatalogByScenarioIds(String scenarioIds) throws Exception {
        // scenarioIds is inserted verbatim after WHERE 1=1, so it must be a complete condition
        // that begins with AND, such as ' AND SCENARIO_ID IN (5,6)'; an empty string matches every
        // link row. Only top-level catalogs that directly hold a matching scenario are returned.
        String sql = "SELECT SCENARIO_CATALOG_ID,NAME,CODE FROM BP_SCENARIO_CATALOG WHERE SCENARIO_CATALOG_ID IN " +
                "(SELECT SCENARIO_CATALOG_ID FROM  BP_CATALOG_SCENARIOS WHERE 1=1 " +
                 scenarioIds + ") AND PARENT_REF_SCENARIO_CATALOG_ID IS " +
                "NULL GROUP BY SCENARIO_CATALOG_ID,NAME,CODE";

        List list = entityManager.createNativeQuery(sql).getResultList();
        List<Map> retList = new ArrayList<>();
        if (null != list && list.size() > 0) {
            for (Object obj : list) {
                Map map = new HashMap<>();
                // The keys scenarioCatalogId, scenarioCatalogName and scenarioCatalogCode are the
                // same in the three lookups that follow, so callers can merge their results.
                if (obj instanceof Object[]) {
                    Object[] arr = (Object[]) obj;
                    if (arr[0] != null) {
                        map.put("scenarioCatalogId", Long.valueOf(arr[0].toString()));
                    }
                    if (arr[1] != null) {
                        map.put("scenarioCatalogName",  arr[1].toString());
                    }
                    if (arr[2] != null) {
                        map.put("scenarioCatalogCode",  arr[2].toString());
                    }
                    retList.add(map);
                }
            }
        }
        return retList;
    }

    @Override
    public List<Map> findScenarioCatalogInfoByScenarioIds(String scenarioIds) throws Exception {
        // Climbs one level: it finds the child catalogs holding the given scenarios and returns
        // their parents. For example, a scenario linked to catalog 7, whose parent is 3, yields
        // catalog 3. A scenario linked straight to a top-level catalog adds nothing here. The same
        // AND-prefixed fragment rule applies.
        String sql = "SELECT SCENARIO_CATALOG_ID,NAME,CODE FROM BP_SCENARIO_CATALOG WHERE SCENARIO_CATALOG_ID IN " +
                "(SELECT PARENT_REF_SCENARIO_CATALOG_ID FROM BP_SCENARIO_CATALOG WHERE SCENARIO_CATALOG_ID IN " +
                "(SELECT SCENARIO_CATALOG_ID FROM  BP_CATALOG_SCENARIOS WHERE 1=1 " +
                scenarioIds + ") AND PARENT_REF_SCENARIO_CATALOG_ID IS NOT NULL)";

        List list = entityManager.createNativeQuery(sql).getResultList();
        List<Map> retList = new ArrayList<>();
        if (null != list && list.size() > 0) {
            for (Object obj : list) {
                Map map = new HashMap<>();
                if (obj instanceof Object[]) {
                    Object[] arr = (Object[]) obj;
                    if (arr[0] != null) {
                        map.put("scenarioCatalogId", Long.valueOf(arr[0].toString()));
                    }
                    if (arr[1] != null) {
                        map.put("scenarioCatalogName",  arr[1].toString());
                    }
                    if (arr[2] != null) {
                        map.put("scenarioCatalogCode",  arr[2].toString());
                    }
                    retList.add(map);
                }
            }
        }
        return retList;
    }

    @Override
    public List<Map> findScenarioCatalogByTenantId(String tenantId) throws Exception {
        // Uses the same top-level filter as findScenarioCatalogByScenarioIds, but picks scenarios
        // by TENANT_ID, bound as the first positional parameter.
        String sql = "SELECT SCENARIO_CATALOG_ID,NAME,CODE FROM BP_SCENARIO_CATALOG WHERE SCENARIO_CATALOG_ID IN " +
                "(SELECT SCENARIO_CATALOG_ID FROM  BP_CATALOG_SCENARIOS WHERE  SCENARIO_ID IN " +
                "(SELECT SCENARIO_ID FROM BP_SCENARIO WHERE TENANT_ID = ?1)) AND PARENT_REF_SCENARIO_CATALOG_ID IS " +
                "NULL GROUP BY SCENARIO_CATALOG_ID,NAME,CODE";

        List list = entityManager.createNativeQuery(sql).setParameter(1, tenantId).getResultList();
        List<Map> retList = new ArrayList<>();
        if (null != list && list.size() > 0) {
            for (Object obj : list) {
                Map map = new HashMap<>();
                if (obj instanceof Object[]) {
                    Object[] arr = (Object[]) obj;
                    if (arr[0] != null) {
                        map.put("scenarioCatalogId", Long.valueOf(arr[0].toString()));
                    }
                    if (arr[1] != null) {
                        map.put("scenarioCatalogName",  arr[1].toString());
                    }
                    if (arr[2] != null) {
                        map.put("scenarioCatalogCode",  arr[2].toString());
                    }
                    retList.add(map);
                }
            }
        }
        return retList;
    }

    @Override
    public List<Map> findScenarioCatalogByTenantId2(String tenantId) throws Exception {
        // Tenant counterpart of findScenarioCatalogInfoByScenarioIds: it returns the parents of
        // the child catalogs that hold the tenant's scenarios.
        String sql = "SELECT SCENARIO_CATALOG_ID,NAME,CODE FROM BP_SCENARIO_CATALOG WHERE SCENARIO_CATALOG_ID IN " +
                "(SELECT PARENT_REF_SCENARIO_CATALOG_ID FROM BP_SCENARIO_CATALOG WHERE SCENARIO_CATALOG_ID IN " +
                "(SELECT SCENARIO_CATALOG_ID FROM  BP_CATALOG_SCENARIOS WHERE  SCENARIO_ID IN " +
                "(SELECT SCENARIO_ID FROM BP_SCENARIO WHERE TENANT_ID = ?1)) AND PARENT_REF_SCENARIO_CATALOG_ID IS NOT NULL)";

        List list = entityManager.createNativeQuery(sql).setParameter(1, tenantId).getResultList();
        List<Map> retList = new ArrayList<>();
        if (null != list && list.size() > 0) {
            for (Object obj : list) {
                Map map = new HashMap<>();
                if (obj instanceof Object[]) {
                    Object[] arr = (Object[]) obj;
                    if (arr[0] != null) {
                        map.put("scenarioCatalogId", Long.valueOf(arr[0].toString()));
                    }
                    if (arr[1] != null) {
                        map.put("scenarioCatalogName",  arr[1].toString());
                    }
                    if (arr[2] != null) {
                        map.put("scenarioCatalogCode",  arr[2].toString());
                    }
                    retList.add(map);
                }
            }
        }
        return retList;
    }

    @Override
    public Long countByParentCatalogId(Long pCatalogId) throws Exception {
        // Counts only direct children whose DATA_STATUS is 1; deeper descendants are not included.
        String sql ="SELECT COUNT(*) FROM BP_SCENARIO_CATALOG WHERE PARENT_REF_SCENARIO_CATALOG_ID= "+pCatalogId+" AND DATA_STATUS=1";
        List list = entityManager.createNativeQuery(sql).getResultList();
        // COUNT(*) always returns exactly one row, so get(0) is present. Passing it through
        // String.valueOf handles whichever numeric type the driver returns, so 4 becomes 4L.
        return Long.valueOf(String.valueOf(list.get(0)));
    }

    @Override
    public Long findNumByScenarioCatalogIdAndTenantId(Long pCatalogId,Long tenantId) throws Exception {
        // Counts the direct children of pCatalogId whose DATA_STATUS equals the string literal
        // '1'.
        String sql ="SELECT COUNT(*) FROM BP_SCENARIO_CATALOG WHERE PARENT_REF_SCENARIO_CATALOG_ID= "+pCatalogId+" AND DATA_STATUS= '1'";
        List list = entityManager.createNativeQuery(sql).getResultList();
        return Long.valueOf(String.valueOf(list.get(0)));
    }

    @Override
    public List<Map> getScenarioCatalogIdAndParentCatalogIdByScenarioCatalogId(Long scenarioCatalogId) throws Exception {
        // Covers the given catalog and its direct children only, one level deep, so scenarios in
        // grandchild catalogs are not collected.
        String sql = "SELECT CODE FROM BP_SCENARIO WHERE SCENARIO_ID IN (SELECT SCENARIO_ID FROM BP_CATALOG_SCENARIOS" +
                " WHERE SCENARIO_CATALOG_ID IN (SELECT SCENARIO_CATALOG_ID FROM BP_SCENARIO_CATALOG WHERE " +
                "PARENT_REF_SCENARIO_CATALOG_ID ="+scenarioCatalogId+" OR SCENARIO_CATALOG_ID="+scenarioCatalogId+"))";

        List list = entityManager.createNativeQuery(sql).getResultList();
        List<Map> retList = new ArrayList<>();
        if (null != list && list.size() > 0) {
            for (Object obj : list) {
                Map map = new HashMap<>();
                    // The value stored under scenarioId is the CODE column as text. toString is
                    // called without a null check, so each matched row needs a non-null CODE.
                    map.put("scenarioId", obj.toString());
                retList.add(map);
            }
        }
        return retList;
    }
}
