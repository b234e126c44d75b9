/*
 * Answers scenario lookups in two ways through one injected EntityManager. The Scenario list
 * searches build JPA Criteria queries from optional filters, while the count, catalog and ability
 * reports run native SQL and repack each result row into a HashMap with fixed keys. The four
 * findByName searches share one shape: each supplied filter becomes a Predicate, all of them are
 * joined with AND, and the row must have dataStatus "1". Every Criteria query orders by doneDate,
 * newest first. The count reports return one map per UNION ALL branch, each holding a single count
 * entry.
 */
package com.ai.bmg.scenario.repository;

import com.ai.bmg.scenario.model.Scenario;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class ScenarioRepositoryCustomImpl implements ScenarioRepositoryCustom {

	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * A null or blank search, null or empty scenarioIds, null status and empty tags each leave
	 * their filter out, so a call with all nulls returns every row whose dataStatus is "1".
	 */
	@Override
	public List<Scenario> findByNameLikeOrCodeLikeAndStatusAndScenarioIdIn(String search, Scenario.Status status,
			List<Long> scenarioIds, Long secTenantId, List<Long> tenantIds, String tags) throws Exception {
		CriteriaBuilder cb = entityManager.getCriteriaBuilder();
		CriteriaQuery<Scenario> query = cb.createQuery(Scenario.class);
		Root<Scenario> root = query.from(Scenario.class);

		List<Predicate> predicates = new ArrayList<Predicate>();
		List<Predicate> nameOrCodePredicate = new ArrayList<Predicate>();
		if (null != search && !search.trim().isEmpty()) {
			// The search text is wrapped in % with no escaping, so a % or _ in it also acts as a
			// wildcard; a match on either name or code is enough.
			nameOrCodePredicate.add(cb.like(root.get("name"), "%" + search + "%"));
			nameOrCodePredicate.add(cb.like(root.get("code"), "%" + search + "%"));
			predicates.add(cb.or(nameOrCodePredicate.toArray(new Predicate[0])));
		}
		if (null != scenarioIds && scenarioIds.size() > 0) {
			Predicate predicate = root.get("scenarioId").in(scenarioIds);
			predicates.add(predicate);
		}
		if (null != status) {
			// Compares the column with the enum's code value, not with the enum itself.
			predicates.add(cb.equal(root.get("status"), status.getCode()));
		}
		// Type-0 rows are checked against secTenantId and type-1 rows against tenantIds; with both
		// given, a row may satisfy either, e.g. secTenantId 5 and tenantIds [8, 9] keep type-0
		// rows of tenant 5 plus type-1 rows of tenant 8 or 9.
		if (null != secTenantId && null != tenantIds) {
			Predicate secTenantIdandTypeMatch = cb.and(cb.equal(root.get("createTenantType"), 0),
					cb.equal(root.get("tenantId"), secTenantId));
			Predicate tenantIdandTypeMatch = cb.and(cb.equal(root.get("createTenantType"), 1),
					root.get("tenantId").in(tenantIds));
			predicates.add(cb.or(secTenantIdandTypeMatch, tenantIdandTypeMatch));
		} else if (null != secTenantId) {
			Predicate secTenantIdandTypeMatch = cb.and(cb.equal(root.get("createTenantType"), 0),
					cb.equal(root.get("tenantId"), secTenantId));
			predicates.add(secTenantIdandTypeMatch);
		} else if (null != tenantIds) {
			Predicate tenantIdandTypeMatch = cb.and(cb.equal(root.get("createTenantType"), 1),
					root.get("tenantId").in(tenantIds));
			predicates.add(tenantIdandTypeMatch);
		}
		// Always added, so rows whose dataStatus is not "1" never come back, whatever the other
		// arguments are.
		predicates.add(cb.equal(root.get("dataStatus"), "1"));
		if (StringUtils.isNotEmpty(tags)) {
			// Like search, tags is matched as a substring with its own characters acting as
			// wildcards.
			predicates.add(cb.like(root.get("tags"), "%" + tags + "%"));
		}

		// The tenant alternatives were grouped with OR above, so that OR stays inside its own
		// predicate and does not loosen the other filters.
		query.where(cb.and(predicates.toArray(new Predicate[0])));
		query.orderBy(cb.desc(root.get("doneDate")));

		TypedQuery<Scenario> queryResult = entityManager.createQuery(query);
		List<Scenario> scenarios = queryResult.getResultList();

		return scenarios;
	}

	/**
	 * Uses the same filters as the first search but has no tenant or tag filtering, and treats
	 * scenarioIds as an exclusion list; a null or empty list excludes nothing.
	 */
	@Override
	public List<Scenario> findByNameLikeOrCodeLikeAndStatusAndScenarioIdNotIn(String search, Scenario.Status status,
			List<Long> scenarioIds) throws Exception {
		CriteriaBuilder cb = entityManager.getCriteriaBuilder();
		CriteriaQuery<Scenario> query = cb.createQuery(Scenario.class);
		Root<Scenario> root = query.from(Scenario.class);

		List<Predicate> predicates = new ArrayList<Predicate>();
		List<Predicate> nameOrCodePredicate = new ArrayList<Predicate>();
		if (null != search && !search.trim().isEmpty()) {
			nameOrCodePredicate.add(cb.like(root.get("name"), "%" + search + "%"));
			nameOrCodePredicate.add(cb.like(root.get("code"), "%" + search + "%"));
			predicates.add(cb.or(nameOrCodePredicate.toArray(new Predicate[0])));
		}
		if (null != scenarioIds && scenarioIds.size() > 0) {
			Predicate predicate = root.get("scenarioId").in(scenarioIds).not();
			predicates.add(predicate);
		}
		if (null != status) {
			predicates.add(cb.equal(root.get("status"), status.getCode()));
		}
		predicates.add(cb.equal(root.get("dataStatus"), "1"));
		query.where(cb.and(predicates.toArray(new Predicate[0])));
		query.orderBy(cb.desc(root.get("doneDate")));

		TypedQuery<Scenario> queryResult = entityManager.createQuery(query);
		List<Scenario> resultList = queryResult.getResultList();

		return resultList;
	}

	/**
	 * Filters on tenantId directly, without the createTenantType check used by the first search; a
	 * null or empty tenantIds drops the tenant filter and so spans every tenant.
	 */
	@Override
	public List<Scenario> findByNameLikeOrCodeLikeAndStatusAndTenantIdIn(String search, Scenario.Status status, List<Long> tenantIds)
			throws Exception {
		CriteriaBuilder cb = entityManager.getCriteriaBuilder();
		CriteriaQuery<Scenario> query = cb.createQuery(Scenario.class);
		Root<Scenario> root = query.from(Scenario.class);

		List<Predicate> predicates = new ArrayList<Predicate>();
		List<Predicate> nameOrCodePredicate = new ArrayList<Predicate>();
		if (null != search && !search.trim().isEmpty()) {
			nameOrCodePredicate.add(cb.like(root.get("name"), "%" + search + "%"));
			nameOrCodePredicate.add(cb.like(root.get("code"), "%" + search + "%"));
			predicates.add(cb.or(nameOrCodePredicate.toArray(new Predicate[0])));
		}
		if (null != tenantIds && tenantIds.size() > 0) {
			Predicate predicate = root.get("tenantId").in(tenantIds);
			predicates.add(predicate);
		}
		if (null != status) {
			predicates.add(cb.equal(root.get("status"), status.getCode()));
		}
		predicates.add(cb.equal(root.get("dataStatus"), "1"));
		query.where(cb.and(predicates.toArray(new Predicate[0])));
		query.orderBy(cb.desc(root.get("doneDate")));

		TypedQuery<Scenario> queryResult = entityManager.createQuery(query);
		List<Scenario> resultList = queryResult.getResultList();

		return resultList;
	}

	/**
	 * Combines tenant inclusion with scenario exclusion, e.g. tenantIds [2] and scenarioIds [10,
	 * 11] return tenant-2 rows other than scenarios 10 and 11.
	 */
	@Override
	public List<Scenario> findByNameLikeOrCodeLikeAndStatusAndTenantIdInAndScenarioIdNotIn(String search, Scenario.Status status,
			List<Long> tenantIds, List<Long> scenarioIds) throws Exception {
		CriteriaBuilder cb = entityManager.getCriteriaBuilder();
		CriteriaQuery<Scenario> query = cb.createQuery(Scenario.class);
		Root<Scenario> root = query.from(Scenario.class);

		List<Predicate> predicates = new ArrayList<Predicate>();
		List<Predicate> nameOrCodePredicate = new ArrayList<Predicate>();
		if (null != search && !search.trim().isEmpty()) {
			nameOrCodePredicate.add(cb.like(root.get("name"), "%" + search + "%"));
			nameOrCodePredicate.add(cb.like(root.get("code"), "%" + search + "%"));
			predicates.add(cb.or(nameOrCodePredicate.toArray(new Predicate[0])));
		}
		if (null != tenantIds && tenantIds.size() > 0) {
			Predicate predicate = root.get("tenantId").in(tenantIds);
			predicates.add(predicate);
		}
		if (null != scenarioIds && scenarioIds.size() > 0) {
			Predicate predicate = root.get("scenarioId").in(scenarioIds).not();
			predicates.add(predicate);
		}
		if (null != status) {
			predicates.add(cb.equal(root.get("status"), status.getCode()));
		}
		predicates.add(cb.equal(root.get("dataStatus"), "1"));
		query.where(cb.and(predicates.toArray(new Predicate[0])));
		query.orderBy(cb.desc(root.get("doneDate")));

		TypedQuery<Scenario> queryResult = entityManager.createQuery(query);
		List<Scenario> resultList = queryResult.getResultList();

		return resultList;
	}

	/**
	 * Applies no filter at all, so rows of every dataStatus and tenant are returned.
	 */
	@Override
	public List<Scenario> findAllScenario() throws Exception {
		CriteriaBuilder cb = entityManager.getCriteriaBuilder();
		CriteriaQuery<Scenario> query = cb.createQuery(Scenario.class);
		Root<Scenario> root = query.from(Scenario.class);
		query.orderBy(cb.desc(root.get("doneDate")));
		TypedQuery<Scenario> queryResult = entityManager.createQuery(query);
		List<Scenario> resultList = queryResult.getResultList();

		return resultList;
	}

	/**
	 * Runs four COUNT(*) selects joined by UNION ALL, written in the order scenario, ability,
	 * domain service, extension, and wraps each returned count in its own map under the key count.
	 */
	@Override
	public List<Map> findAllScenarioAbilityDomainExtension(Long tenantId) throws Exception {
		String sql = "SELECT  COUNT(*) FROM BP_SCENARIO UNION ALL SELECT  COUNT(*) FROM BP_ABILITY UNION ALL SELECT  COUNT(*) FROM BP_DOMAIN_SERVICE ";

		// The clause is appended right after the BP_DOMAIN_SERVICE select, so it narrows only that
		// count; tenantId must be non-null because the comparison unboxes it, and 0 or less turns
		// the filter off.
		if(tenantId>0){
			sql += " where DOMAIN_ID != " + tenantId;
		}
		sql += " UNION ALL SELECT  COUNT(*) FROM BP_EXTENSION";

		// Each element of the result is a single count value, not an Object[], because every
		// branch selects one column.
		List list = entityManager.createNativeQuery(sql).getResultList();
		List<Map> retList = new ArrayList<Map>();

		if (null != list && list.size() > 0) {
			for (Object obj : list) {
				Map map = new HashMap();
				map.put("count", obj);
				retList.add(map);
			}
		}
		return retList;
	}

	/**
	 * Returns the same four counts as findAllScenarioAbilityDomainExtension, each limited to a
	 * create_date between todayDate and todayDatef with both ends included; both strings must fit
	 * the to_date pattern yyyy-mm-dd,hh24:mi:ss.
	 */
	@Override
	public List<Map> findTodayScenarioAbilityDomainExtension(Long tenantId, String todayDate, String todayDatef)
			throws Exception {
		String sql = "SELECT  COUNT(*) FROM BP_SCENARIO where create_date between to_date(:todayDate, 'yyyy-mm-dd,hh24:mi:ss') and to_date(:todayDatef"
				+ ", 'yyyy-mm-dd,hh24:mi:ss') UNION ALL SELECT  COUNT(*) FROM BP_ABILITY where create_date between to_date(:todayDate, 'yyyy-mm-dd,hh24:mi:ss') and to_date(:todayDatef, 'yyyy-mm-dd,hh24:mi:ss')"
				+ "UNION ALL SELECT  COUNT(*) FROM BP_DOMAIN_SERVICE where  create_date between to_date(:todayDate, 'yyyy-mm-dd,hh24:mi:ss') and to_date(:todayDatef, 'yyyy-mm-dd,hh24:mi:ss')";
		// This is appended while the domain-service WHERE is still open, so it uses and rather
		// than where and affects only that count.
		if(tenantId>0){
			sql += " and DOMAIN_ID != " + tenantId;
		}
		sql += " UNION ALL SELECT  COUNT(*) FROM BP_EXTENSION where create_date between to_date(:todayDate, 'yyyy-mm-dd,hh24:mi:ss') and to_date(:todayDatef, 'yyyy-mm-dd,hh24:mi:ss')";

		// Each of the two names is bound once but serves every branch of the union.
		List list = entityManager.createNativeQuery(sql).setParameter("todayDate", todayDate)
				.setParameter("todayDatef", todayDatef).getResultList();
		List<Map> retList = new ArrayList<Map>();

		if (null != list && list.size() > 0) {
			for (Object obj : list) {
				Map map = new HashMap();
				map.put("count", obj);
				retList.add(map);
			}
		}
		return retList;
	}

	/**
	 * Returns the same counts as findAllScenarioAbilityDomainExtension, except that the scenario
	 * count is limited to the given tenant ids; the ability and extension counts stay unfiltered.
	 */
	@Override
	public List<Map> findSelfScenarioAbilityDomainExtension(Long tenantId, List<Long> tenantIds) throws Exception {
		// List.toString output with the brackets stripped becomes the IN list, so [3, 7] gives "3,
		// 7"; an empty list gives NULL, which matches no tenant. tenantIds must not be null.
		String idStr = tenantIds.isEmpty() ? "NULL" : tenantIds.toString().replace("[", "").replace("]", "");
		String sql = "SELECT  COUNT(*) FROM BP_SCENARIO where TENANT_ID in (" + idStr
				+ ")  UNION ALL SELECT  COUNT(*) FROM BP_ABILITY  UNION ALL SELECT  COUNT(*) FROM BP_DOMAIN_SERVICE ";

		// As in the other count methods, this clause lands only on the domain-service select.
		if(tenantId>0){
			sql += " where DOMAIN_ID != " + tenantId;
		}
		sql += " UNION ALL SELECT  COUNT(*) FROM BP_EXTENSION";

		List list = entityManager.createNativeQuery(sql).getResultList();
		List<Map> retList = new ArrayList<Map>();

		if (null != list && list.size() > 0) {
			for (Object obj : list) {
				Map map = new HashMap();
				map.put("count", obj);
				retList.add(map);
			}
		}
		return retList;
	}

	/**
	 * Joins the tenant-limited scenario count with the create_date window of the today variant;
	 * the window applies to all four counts, the tenant list only to scenarios, and the DOMAIN_ID
	 * exclusion only to domain services.
	 */
	@Override
	public List<Map> findTodaySelfScenarioAbilityDomainExtension(Long tenantId, List<Long> tenantIds, String todayDate,
			String todayDatef) throws Exception {
		// Builds the IN list the same way as findSelfScenarioAbilityDomainExtension, so the same
		// empty-list and null rules apply.
		String idStr = tenantIds.isEmpty() ? "NULL" : tenantIds.toString().replace("[", "").replace("]", "");
		String sql = "SELECT  COUNT(*) FROM BP_SCENARIO where TENANT_ID in (" + idStr
				+ ") and create_date between to_date(:todayDate, 'yyyy-mm-dd,hh24:mi:ss') and to_date(:todayDatef"
				+ ", 'yyyy-mm-dd,hh24:mi:ss') UNION ALL SELECT  COUNT(*) FROM BP_ABILITY where "
				+ "create_date between to_date(:todayDate, 'yyyy-mm-dd,hh24:mi:ss') and to_date(:todayDatef, 'yyyy-mm-dd,hh24:mi:ss')" + "UNION ALL SELECT  COUNT(*) FROM BP_DOMAIN_SERVICE where "
				+ " create_date between to_date(:todayDate, 'yyyy-mm-dd,hh24:mi:ss') and to_date(:todayDatef, 'yyyy-mm-dd,hh24:mi:ss')";

		if(tenantId>0){
			sql += " and DOMAIN_ID != " + tenantId;
		}
		sql += " UNION ALL SELECT  COUNT(*) FROM BP_EXTENSION where create_date between to_date(:todayDate, 'yyyy-mm-dd,hh24:mi:ss') and to_date(:todayDatef, 'yyyy-mm-dd,hh24:mi:ss')";
		
		List list = entityManager.createNativeQuery(sql).setParameter("todayDate", todayDate)
				.setParameter("todayDatef", todayDatef).getResultList();
		List<Map> retList = new ArrayList<Map>();

		if (null != list && list.size() > 0) {
			for (Object obj : list) {
				Map map = new HashMap();
				map.put("count", obj);
				retList.add(map);
			}
		}
		return retList;
	}

	/**
	 * Matches tenantId by equality with no dataStatus filter, so that tenant's rows of any
	 * dataStatus are returned.
	 */
	@Override
	public List<Scenario> findAllScenarioByTenantId(Long tenantId) throws Exception {
		CriteriaBuilder cb = entityManager.getCriteriaBuilder();
		CriteriaQuery<Scenario> query = cb.createQuery(Scenario.class);
		Root<Scenario> root = query.from(Scenario.class);
		List<Predicate> predicates = new ArrayList<Predicate>();
		predicates.add(cb.equal(root.get("tenantId"), tenantId));
		query.where(cb.and(predicates.toArray(new Predicate[0])));
		query.orderBy(cb.desc(root.get("doneDate")));
		TypedQuery<Scenario> queryResult = entityManager.createQuery(query);
		List<Scenario> resultList = queryResult.getResultList();

		return resultList;
	}

	@Override
	public List<Scenario> findAllScenarioByTenantIds(List<Long> tenantIds) throws Exception {
		CriteriaBuilder cb = entityManager.getCriteriaBuilder();
		CriteriaQuery<Scenario> query = cb.createQuery(Scenario.class);
		Root<Scenario> root = query.from(Scenario.class);
		List<Predicate> predicates = new ArrayList<Predicate>();
		// A null or empty list adds no predicate, and cb.and over zero predicates is a true
		// conjunction, so every scenario is returned rather than none.
		if (null != tenantIds && tenantIds.size() > 0) {
			Predicate predicate = root.get("tenantId").in(tenantIds);
			predicates.add(predicate);
		}
		query.where(cb.and(predicates.toArray(new Predicate[0])));
		query.orderBy(cb.desc(root.get("doneDate")));
		TypedQuery<Scenario> queryResult = entityManager.createQuery(query);
		List<Scenario> resultList = queryResult.getResultList();

		return resultList;
	}

	/**
	 * Walks three levels: catalogs whose name contains the text, then catalogs whose
	 * PARENT_REF_SCENARIO_CATALOG_ID points at one of those, then scenarios linked to these child
	 * catalogs through BP_CATALOG_SCENARIOS. Scenarios attached directly to a matched catalog are
	 * not included.
	 */
	@Override
	public List<Map> findScenarioByScenarioCatalogName(String name) throws Exception {
		String sql = "SELECT SCENARIO_ID,NAME FROM BP_SCENARIO WHERE SCENARIO_ID IN (SELECT SCENARIO_ID FROM BP_CATALOG_SCENARIOS WHERE SCENARIO_CATALOG_ID IN\n"
				+ "(SELECT SCENARIO_CATALOG_ID FROM BP_SCENARIO_CATALOG WHERE PARENT_REF_SCENARIO_CATALOG_ID IN (SELECT SCENARIO_CATALOG_ID FROM  BP_SCENARIO_CATALOG WHERE NAME LIKE ?1)))";
		// A null name becomes the pattern %null% through Java string concatenation.
		List list = entityManager.createNativeQuery(sql).setParameter(1, "%" + name + "%").getResultList();
		List<Map> retList = new ArrayList<Map>();

		if (null != list && list.size() > 0) {
			for (Object obj : list) {
				if (obj instanceof Object[]) {
					Object[] arr = (Object[]) obj;
					Map map = new HashMap();
					// The keys are exactly senarioId and senarioName. arr[1].toString() throws if
					// a scenario NAME is null.
					map.put("senarioId", arr[0]);
					map.put("senarioName", arr[1].toString());
					retList.add(map);
				}
			}
		}
		return retList;
	}

	@Override
	public List<Map> findScenarioInfoByAbilityId(Long abilityId) throws Exception {
		// Returns scenarios with DATA_STATUS '1' that are linked, through rows with DATA_STATUS
		// '1', to one ability. abilityId is concatenated into the SQL text, so a null renders as
		// ABILITY_ID = null and matches no row.
		String sql = "select m.SCENARIO_ID, m.CODE, m.NAME from BP_SCENARIO m,BP_SCENARIO_ABILITY n where m.DATA_STATUS = '1' and n.DATA_STATUS = '1' and n.ABILITY_ID = "
				+ abilityId + " and m.SCENARIO_ID = n.SCENARIO_ID";
		List list = entityManager.createNativeQuery(sql).getResultList();
		List<Map> retList = new ArrayList<Map>();

		if (null != list && list.size() > 0) {

			for (Object obj : list) {
				if (obj instanceof Object[]) {
					Object[] arr = (Object[]) obj;
					Map map = new HashMap();
					// The cast assumes the driver returns the numeric id as BigDecimal; any other
					// type would throw ClassCastException.
					map.put("SCENARIO_ID", ((BigDecimal) arr[0]).longValue());
					map.put("CODE", arr[1]);
					map.put("NAME", arr[2]);
					retList.add(map);
				}
			}
		}
		return retList;
	}

	@Override
	public Long findScenarioIdByScenarioName(String scenarioName) throws Exception {
		String sql = "SELECT SCENARIO_ID FROM BP_SCENARIO WHERE NAME=?1";
		
		Query query = entityManager.createNativeQuery(sql);
		query.setParameter(1, scenarioName);
		
		// getSingleResult throws NoResultException when no scenario has the name and
		// NonUniqueResultException when several do. So the 0L fallback is reached only when the
		// single row's SCENARIO_ID is null.
		Object singleResult = query.getSingleResult();
		if(singleResult!=null) {
			// Going through String accepts whatever numeric type the driver returns, e.g. a
			// BigDecimal 42 becomes "42" and then 42L.
			return Long.valueOf(String.valueOf(singleResult));
		}
		
		return 0L;
	}

	/**
	 * Lists each scenario with data_status 1 together with every catalog it belongs to through a
	 * link with status 1, one row per scenario-catalog pair, so a scenario in two catalogs appears
	 * twice.
	 */
	@Override
	public List<Map> findAllCataScenarioTenantInfoList() throws Exception {
		String sql = "select a.scenario_id                    as scenario_id,\n"
				   + "       a.code                           scenario_code,\n"
				   + "       a.name                           scenario_name,\n"
				   + "       a.status                         scenario_status,\n"
				   + "       c.scenario_catalog_id            as scenario_cataId,\n"
				   + "       c.parent_ref_scenario_catalog_id as scenario_p_cataId,\n"
				   + "       c.name                           as scenario_cata_name\n"
				   + "  from bp_scenario a\n"
				   + "  join bp_catalog_scenarios b\n"
				   + "    on a.scenario_id = b.scenario_id\n"
				   + "  join bp_scenario_catalog c\n"
				   + "    on b.scenario_catalog_id = c.scenario_catalog_id\n"
				   + " where a.data_status = 1\n"
				   + "   and b.status = 1\n"
				   + "   and c.data_status = 1\n";
		List list = entityManager.createNativeQuery(sql).getResultList();
		List<Map> retList = new ArrayList<Map>();
		if(null != list && list.size() > 0){
			for(Object obj : list){
				if(obj instanceof Object[]){
					Object[] arr = (Object[]) obj;
					Map map = new HashMap();
					// The id, status and catalog id are cast without a null check, so those
					// columns must be non-null. Code, names and the parent catalog id may be null
					// and stay null in the map.
					map.put("SCENARIO_ID", ((BigDecimal)arr[0]).longValue());
					map.put("SCENARIO_CODE", null != arr[1]?arr[1].toString():null);
					map.put("SCENARIO_NAME", null != arr[2]?arr[2].toString():null);
					map.put("SCENARIO_STATUS", ((BigDecimal)arr[3]).intValue());
					map.put("SCENARIO_CATAID", ((BigDecimal)arr[4]).longValue());
					map.put("SCENARIO_P_CATAID", null != arr[5]?((BigDecimal)arr[5]).longValue():null);
					map.put("SCENARIO_CATA_NAME", null != arr[6]?arr[6].toString():null);
					retList.add(map);
				}
			}
		}
		return retList;
	}
}
