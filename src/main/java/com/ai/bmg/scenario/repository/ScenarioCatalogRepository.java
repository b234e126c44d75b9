package com.ai.bmg.scenario.repository;

import com.ai.abc.jpa.repository.CustomRepository;
import com.ai.bmg.scenario.model.ScenarioCatalog;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

/**
 * 场景目录Repo
 */
@Repository
public interface ScenarioCatalogRepository extends CustomRepository<ScenarioCatalog, Serializable> {
    /**
     * 查找所有父级目录
     *
     * @return
     * @throws Exception
     */
    List<ScenarioCatalog> findByParentCatalogIdIsNullOrderByDoneDateDesc() throws Exception;

    /**
     * 查找所有子级目录
     *
     * @return
     * @throws Exception
     */
    List<ScenarioCatalog> findByParentCatalogIdIsNotNullOrderByDoneDateDesc() throws Exception;

    /**
     * 根据父级目录查询子目录信息
     *
     * @return
     * @throws Exception
     */
    List<ScenarioCatalog> findByParentCatalogId(Long parentCatalogId) throws Exception;

    /**
     * 根据父级目录名称查找父级目录
     *
     * @return
     * @throws Exception
     */
    ScenarioCatalog findByNameAndParentCatalogIdIsNull(String pname) throws Exception;

    /**
     * 根据目录名称和父级目录id查找子级目录
     *
     * @return
     * @throws Exception
     */
    ScenarioCatalog findByNameAndParentCatalogId(String cname, Long parentCatalogId) throws Exception;

    /**
     * 根据父级目录id查询子级目录数
     *
     * @return
     * @throws Exception
     */
    Long countByParentCatalogId(Long parentCatalogId) throws Exception;

    /**
     * 根据目录id查询下所有目录id
     *
     * @return
     * @throws Exception
     */
    @Query(value = "select SCENARIO_CATALOG_ID from BP_SCENARIO_CATALOG CONNECT BY PRIOR SCENARIO_CATALOG_ID=PARENT_REF_SCENARIO_CATALOG_ID START WITH PARENT_REF_SCENARIO_CATALOG_ID = :scenarioId", nativeQuery = true)
    List<Long> getAllChildrenCatalog(@Param("scenarioId") Long scenarioId) throws Exception;

    /**
     * 根据目录ids查询所有场景id
     *
     * @param catalogIds
     * @return
     * @throws Exception
     */
    @Query(value = "select n.SCENARIO_ID from BP_SCENARIO_CATALOG m,BP_CATALOG_SCENARIOS n where m.SCENARIO_CATALOG_ID = n.SCENARIO_CATALOG_ID and m.SCENARIO_CATALOG_ID in :catalogIds", nativeQuery = true)
    List<Long> getScenarioIdsByCatalogIdIn(@Param("catalogIds") List<Long> catalogIds) throws Exception;

    /**
     * 根据场景id查询目录id和目录名称
     *
     * @param scenarioIds
     * @return
     * @throws Exception
     */
    @Query(value = "select n.SCENARIO_ID, m.SCENARIO_CATALOG_ID, m.NAME from BP_SCENARIO_CATALOG m,BP_CATALOG_SCENARIOS n where m.SCENARIO_CATALOG_ID = n.SCENARIO_CATALOG_ID and n.SCENARIO_ID in :scenarioIds", nativeQuery = true)
    Object[] getCatalogInfoByScenarioIds(@Param("scenarioIds") List<Long> scenarioIds) throws Exception;
    
    /**
     * 查询目录树
     * @return
     * @throws Exception
     */
    @Query(value = "SELECT *\n" + 
    		"  FROM BP_SCENARIO_CATALOG \n" + 
    		"  start with parent_ref_scenario_catalog_id is null\n" + 
    		"  cONNECT BY PRIOR scenario_catalog_id = parent_ref_scenario_catalog_id" ,nativeQuery = true)
    List<ScenarioCatalog> findAllOrderByParentCatalogId() throws Exception;
	
    /**
     * 查询目录及其所有上级目录
     * @param catalogId
     * @return
     * @throws Exception
     */
    @Query(value = "SELECT *\n" + 
    		"  FROM BP_SCENARIO_CATALOG \n" + 
    		"  start with scenario_catalog_id=:catalogId\n" + 
    		"  CONNECT BY PRIOR parent_ref_scenario_catalog_id = scenario_catalog_id" ,nativeQuery = true)
    List<ScenarioCatalog> findAllOrderByChildrenCatalogId(@Param("catalogId") Long catalogId) throws Exception;
    /**
     * 根据目录id查询目录
     * @param catalogId
     * @return
     * @throws Exception
     */
    @Query(value = "SELECT * FROM BP_SCENARIO_CATALOG where scenario_catalog_id=:catalogId" ,nativeQuery = true)
    ScenarioCatalog findScenaridCatalogId(@Param("catalogId") Long catalogId ) throws Exception;
}
