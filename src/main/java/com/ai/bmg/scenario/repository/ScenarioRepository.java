package com.ai.bmg.scenario.repository;

import com.ai.abc.jpa.repository.CustomRepository;
import com.ai.bmg.scenario.model.Scenario;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

/**
 * 场景Repo
 */
@Repository
public interface ScenarioRepository extends CustomRepository<Scenario, Serializable> {
    /**
     * 根据场景名称（模糊）或者编码（模糊）获取场景
     *
     * @param name
     * @param code
     * @return
     * @throws Exception
     */
    Optional<List<Scenario>> findByNameLikeOrCodeLike(String name, String code) throws Exception;

    /**
     * 查询新增场景属于某个租户
     *
     * @return
     * @throws Exception
     */
    Scenario findScenarioByTenantId(Long tenantId) throws Exception;

    /**
     * 根据code获取场景
     *
     * @param code
     * @return
     * @throws Exception
     */
    Scenario findByCode(String code) throws Exception;

    /**
     * 查询在集合中的编码信息的所有场景
     *
     * @param codes
     * @return List<Scenario>
     * @throws Exception
     */
    List<Scenario> findByCodeIn(List<String> codes) throws Exception;

    /**
     * 查询场景属于某个租户
     *
     * @return
     * @throws Exception
     */
    List<Scenario> findByTenantId(Long tenantId) throws Exception;

    /**
     * 根据id集合查询场景信息
     *
     * @param list
     * @return
     */
    List<Scenario> findByScenarioIdIn(List<Long> list) throws Exception;



    /**
     * 查询场景属于某个租户
     *
     * @return
     * @throws Exception
     */
    Long countByTenantId(Long tenantId) throws Exception;

    /**
     * 查询场景属于某个租户 某一时间段内
     * 
     * @param tenantId
     * @param startDate
     * @param endDate
     * @return
     * @throws Exception
     */
    Long countByTenantIdAndCreateDateBetween(Long tenantId, Date startDate, Date endDate) throws Exception;

    /**
     * 查询某一时间段内 所有场景数
     * 
     * @param startDate
     * @param endDate
     * @return
     * @throws Exception
     */
    Long countByCreateDateBetween(Date startDate, Date endDate) throws Exception;
    
    /**
     * 根据数据状态查询场景
     * 
     * @param dataStatus
     * @return
     * @throws Exception
     */
    List<Scenario> findByDataStatusOrderByDoneDateDesc(String dataStatus) throws Exception;

    /**
     * 根据租户查找所有场景
     *
     * @param tenantIds
     * @return
     * @throws Exception
     */
    List<Scenario> findByTenantIdIn(List<Long> tenantIds) throws Exception;

    /**
     * 根据场景编号、名称和租户查询符合条件的场景
     * 
     * @param tenantId
     * @param search
     * @return
     * @throws Exception
     */
    @Query(value = "select s.SCENARIO_ID, s.CODE, s.NAME, s.STATUS,ts.TENANT_SCENARIO_ID, ts.DONE_DATE from BP_SCENARIO s, BP_TENANT_SCENARIOS ts where (s.CODE like :search or s.NAME like :search) and s.SCENARIO_ID = ts.SCENARIO_ID and ts.TENANT_ID = :tenantId order by ts.DONE_DATE desc ", nativeQuery = true)
    Object[] findScenarioByRelatedTenantId(@Param(value = "tenantId") Long tenantId, @Param(value = "search") String search) throws Exception;
    
    
    /**
     * 查询所有场景目录数量 (管理员)
     *
     * @return
     * @throws Exception
     */
    @Query(value = "select sc.scenario_catalog_id,cs_cout.count from bp_scenario_catalog sc,\n" +
    		" (select cs.scenario_catalog_id,count(*) as count from\n" +
    		" bp_catalog_scenarios cs group by cs.scenario_catalog_id ) cs_cout \n" +
    		" where cs_cout.scenario_catalog_id = sc.scenario_catalog_id", nativeQuery = true)
    List<Object> countScenarioCatalogByScenarioCatalogId() throws Exception;
    
    /**
     * 查询当前用户所属场景目录数量 租户用户
     *
     * @return
     * @throws Exception
     */
    @Query(value = "select sc.scenario_catalog_id,cs_cout.count from bp_scenario_catalog sc,\n" +
    		" (select cs.scenario_catalog_id,count(*) as count from\n" +
    		" bp_catalog_scenarios cs ,bp_scenario s where (s.tenant_id in (\n" +
    		" select cts.tenant_id from bp_catalog_tenants cts, sec_tenant_user_rela tenantUser, sec_user u\n" +
    		" where  u.user_id = tenantUser.User_Id \n" +
    		" and cts.tenant_catalog_id = tenantUser.Sec_Tenant_Id\n" +
    		" and u.user_id= :secUserId)  or s.tenant_id = :secUserId or  s.tenant_id is null)\n" +
    		" and cs.scenario_id = s.scenario_id \n" +
    		"  group by cs.scenario_catalog_id ) cs_cout \n" +
    		" where cs_cout.scenario_catalog_id = sc.scenario_catalog_id", nativeQuery = true)
    List<Object> countScenarioCatalogBySecUserId(@Param(value = "secUserId") Long secUserId) throws Exception;
    
    /**
     * 查询当前用户所属场景目录数量 租户用户
     *
     * @return
     * @throws Exception
     */
    @Query(value = "select sc.scenario_catalog_id, cs_cout.count\n" + 
            "  from bp_scenario_catalog sc,\n" + 
            "       (select cs.scenario_catalog_id, count(*) as count\n" + 
            "          from bp_catalog_scenarios cs, bp_scenario s\n" + 
            "         where (s.tenant_id in\n" + 
            "               (\n" + 
            "               select tc.tenant_catalog_id\n" + 
            "  from bp_tenant_catalog tc,bp_catalog_tenants cts, sec_tenant_user_rela tenantUser, sec_user u\n" + 
            " where u.user_id = tenantUser.User_Id\n" + 
            "   and cts.tenant_id = tenantUser.Tenant_Id\n" + 
            "   and tc.tenant_catalog_id = cts.tenant_catalog_id\n" + 
            "   and u.user_id = :tenantUserId\n" + 
            "               )\n" + 
            "            or s.tenant_id in (\n" + 
            "            select tenantUser.Tenant_Id from sec_tenant_user_rela tenantUser where tenantUser.user_id = :tenantUserId\n" + 
            "            ) \n" + 
            "            or s.tenant_id is null)\n" + 
            "           and cs.scenario_id = s.scenario_id\n" + 
            "         group by cs.scenario_catalog_id) cs_cout\n" + 
            " where cs_cout.scenario_catalog_id = sc.scenario_catalog_id", nativeQuery = true)
    List<Object> countScenarioCatalogByTenantUserId(@Param(value = "tenantUserId") Long tenantUserId) throws Exception;

    /**
     * 查询能力被哪些场景使用
     * 
     * @param abilityId
     * @return
     * @throws Exception
     */
    @Query(value = "select SCENARIO_ID,NAME from BP_SCENARIO where SCENARIO_ID in ( " + 
            " select SCENARIO_ID from BP_SCENARIO_ABILITY " + 
            " where ABILITY_ID = :abilityId) ", nativeQuery = true)
    List<Object[]> findScenarioUsedByAbilityId(@Param(value = "abilityId") Long abilityId) throws Exception;

    /**
     * 根据场景编号集合查询场景目录名称
     * @param scenarioCodes 场景编号集合
     * @return
     * @throws Exception
     */
    @Query(value = "select t.code, t3.NAME from ( " +
            " select t1.CODE,t2.SCENARIO_CATALOG_ID from BP_SCENARIO t1,BP_CATALOG_SCENARIOS t2 " +
            " where t1.SCENARIO_ID = t2.SCENARIO_ID and t1.CODE in :scenarioCodes " +
            ") t " +
            " left join BP_SCENARIO_CATALOG t3 on t.SCENARIO_CATALOG_ID = t3.SCENARIO_CATALOG_ID ", nativeQuery = true)
    List<Object[]> findScenarioCatalogNameByCodeIn(@Param(value = "scenarioCodes") List<String> scenarioCodes) throws Exception;


    /**
     * 根据场景编号查询场景信息及所属目录id
     * @param scenarioCode 场景编号
     * @return
     * @throws Exception
     */
    @Query(value = "select t.*,t2.SCENARIO_CATALOG_ID from( " +
            " select t1.SCENARIO_ID,t1.CODE,t1.NAME,t1.DESCRIPTION from BP_SCENARIO t1 " +
            " where t1.CODE = :scenarioCode " +
            ") t " +
            " left join BP_CATALOG_SCENARIOS t2 on t.SCENARIO_ID = t2.SCENARIO_ID ", nativeQuery = true)
    Object[] findScenarioInfoByCode(@Param(value = "scenarioCode") String scenarioCode) throws Exception;

}
